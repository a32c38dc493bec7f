/*
 * Keeps the tab strip in step with a ViewPager. Each scroll works out its direction, fades the tab
 * being left and the tab being entered by complementary weights, scrolls the strip and then
 * forwards the event to strip.pageListener. The previous indices and lastScrollKey live on the
 * strip between callbacks.
 */
package com.dorrotix.jacketmen.photosuit;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	public final void onPageScrollStateChanged(int state) {
		// When idle, the strip is resynced to the current item at offset 0.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			strip.scrollToChild(strip.pager.getCurrentItem(), 0);
		}
		if (strip.pageListener != null) {
			strip.pageListener.onPageScrollStateChanged(state);
		}
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;
		// Comparing this key with lastScrollKey gives the scroll direction.
		int scrollKey = (strip.scrollStride * position) + positionOffsetPixels;
        float sourceWeight;
        int targetIndex;
        int sourceIndex;
		if (scrollKey > strip.lastScrollKey) {
			targetIndex = position + 1;
			sourceIndex = position;
			sourceWeight = positionOffset;
		} else if (scrollKey < strip.lastScrollKey) {
			sourceIndex = position + 1;
			sourceWeight = 1.0f - positionOffset;
			targetIndex = position;
		} else {
			sourceWeight = positionOffset;
			// With no change, the -1 keeps the fade block below from running.
			sourceIndex = -1;
			targetIndex = 0;
		}
		if (sourceIndex >= 0 && sourceIndex <= strip.tabCount - 1 && targetIndex >= 0 && targetIndex <= strip.tabCount - 1) {
			Log.i("TabStrip", String.format(sourceIndex == strip.currentPosition ? "\"%d\"->%d" : "%d->\"%d\"", sourceIndex, targetIndex));
			// When the target stayed but the source changed, this callback fades nothing and keeps
			// the previous indices.
			boolean removeSource = targetIndex == strip.previousTargetIndex && sourceIndex != strip.previousSourceIndex;
			boolean removeTarget = targetIndex != strip.previousTargetIndex && sourceIndex == strip.previousSourceIndex;
			if (targetIndex != -1 && !removeSource) {
				// A new target with the same source only sets the old target to weight 1.0.
				if (removeTarget) {
					Log.i("TabStrip", "quick scrolled: " + String.format("%d->%d %d->%d", strip.previousSourceIndex, strip.previousTargetIndex, sourceIndex, targetIndex));
					strip.fadeTab(strip.previousTargetIndex, 1.0f);
				} else {
					strip.fadeTab(sourceIndex, sourceWeight);
					strip.fadeTab(targetIndex, 1.0f - sourceWeight);
					// When both indices moved the same way, each tab from the previous source up
					// to, but not including, the new source is set to 1.0, covering tabs passed
					// over between callbacks.
					if ((sourceIndex - strip.previousSourceIndex) * (targetIndex - strip.previousTargetIndex) > 0 && strip.previousSourceIndex != -1) {
						int diff = strip.previousSourceIndex > sourceIndex ? -1 : 1;
						for (int i = strip.previousSourceIndex; i != sourceIndex; i += diff) {
							strip.fadeTab(i, 1.0f);
						}
						Log.i("TabStrip", "cont");
					}
				}
				strip.previousSourceIndex = sourceIndex;
				strip.previousTargetIndex = targetIndex;
			}
			strip.lastScrollKey = scrollKey;
		}
		// The strip scrolls by the current tab's width times positionOffset, so a 200 px tab at
		// offset 0.5 shifts 100 px.
		strip.scrollToChild(position, (int) (((float) strip.tabsContainer.getChildAt(position).getWidth()) * positionOffset));
		strip.invalidate();
		if (strip.pageListener != null) {
			strip.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public final void onPageSelected(int position) {
		if (strip.pageListener != null) {
			strip.pageListener.onPageSelected(position);
		}
	}

	final PagerSlidingTabStrip strip;

	TabPageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}
}
