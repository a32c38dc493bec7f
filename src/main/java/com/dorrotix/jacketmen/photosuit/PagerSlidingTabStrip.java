/*
 * A scrolling strip of text tabs that follows a ViewPager: setViewPager builds one tab per page
 * and registers TabPageChangeListener, which updates currentPosition and currentPositionOffset as
 * the pager moves. onDraw slides the indicator between tabs using those fields, fadeTab blends
 * each tab's colour between selected and faded, and scrollToChild keeps the active tab on screen.
 * setTextColor and setShouldExpand restyle every existing tab, and only currentPosition survives a
 * save and restore.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of the pager, titled by the adapter's getPageTitle, with an indicator under the
 * current tab. TabPageChangeListener keeps the fields below in step with the pager while it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    ViewPager pager;
    ViewPager.OnPageChangeListener pageListener;
    LinearLayout tabsContainer;
    /**
     * Number of tabs built by the last setViewPager; zero until then, which onDraw and
     * scrollToChild treat as nothing to do.
     */
    int tabCount;
    int currentPosition;
    /**
     * Fraction, from 0 up to 1, of the way the pager has moved from currentPosition towards the
     * next page.
     */
    float currentPositionOffset;
    /**
     * One page of the pager's scroll in pixels, so position * scrollStride + offset pixels orders
     * the scroll points.
     */
    int scrollStride;
    int lastScrollKey;
    /**
     * Both start at -1, which matches no tab index.
     */
    int previousSourceIndex = -1;
    int previousTargetIndex = -1;

    private int textColor = Color.BLACK;
    private boolean shouldExpand;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    private final int scrollOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets expanded tabs stretch across the full width; setWillNotDraw(false) is
        // needed because a ViewGroup skips onDraw by default, and the indicator is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Sizes are fixed in dp and turned into pixels once, so at density 2 the indicator is 6 px
        // high.
        indicatorHeight = dp(3);
        tabPadding = dp(24);
        scrollOffset = dp(52);
        indicatorPaint.setAntiAlias(true);
    }

    private int dp(int value) {
        // The conversion is truncated to an int, so dp(3) at density 1.5 gives 4 px rather than
        // 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This replaces any page change listener the pager already had.
        pager.setOnPageChangeListener(new TabPageChangeListener(this));

        // Clearing the old tabs lets setViewPager be called again with another pager; the pager
        // must already have an adapter.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        currentPosition = pager.getCurrentItem();
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab);
        }
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View tab = tabsContainer.getChildAt(i);
            // When expanding, each tab gets width 0 and weight 1 so they share the width equally;
            // otherwise each is as wide as its text.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            fadeTab(i, i == currentPosition ? 0f : 1f);
        }
        invalidate();
    }

    /**
     * weight is how far the tab is from the selected look: 0 shows the full text colour, 1 the
     * faded colour of an unselected tab.
     */
    void fadeTab(int index, float weight) {
        TextView tab = (TextView) tabsContainer.getChildAt(index);
        // With an opaque textColor, weight 0 keeps alpha 255, weight 1 gives round(255 * 0.4) =
        // 102, and weight 0.5 gives 179.
        int alpha = Math.round(Color.alpha(textColor) * (1f - 0.6f * weight));
        // Keeps the colour's RGB and puts the computed alpha in the top byte.
        tab.setTextColor((textColor & 0x00FFFFFF) | (alpha << 24));
    }

    /**
     * Scrolls the strip so that the tab at position, moved on by offset pixels, comes into view.
     */
    void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Only the very start (first tab, no offset) scrolls flush to the left; any other point
        // leaves scrollOffset of room before the tab, so a tab at left 400 with scrollOffset 104
        // scrolls to 296.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pager != null) {
            // For a 1080 px pager with no page margin the stride is 1080.
            scrollStride = pager.getMeasuredWidth() + pager.getPageMargin();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount == 0) {
            return;
        }
        // The indicator slides from the current tab towards the next one as the offset grows.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // Example: current tab spans 0 to 200, next spans 200 to 360, offset 0.25 gives an
        // indicator from 50 to 240.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        indicatorPaint.setColor(textColor);
        // The bar sits along the bottom edge, indicatorHeight tall, in the tab text colour.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        // Only the position is saved; the scroll offset starts again from zero after a restore.
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast needs the state to be the one onSaveInstanceState produced.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        // Restyling marks the restored tab as selected and fades the rest.
        updateTabStyles();
        requestLayout();
    }

    public static class SavedState extends BaseSavedState {
        int currentPosition;

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads currentPosition after the parent's state, the same order writeToParcel writes it.
         */
        SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }
}
