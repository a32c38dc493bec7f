/*
 * Handles the add-text button of the editing screen. It checks that text was entered, calls
 * disable(), hides the text panel and renders the text to a bitmap. On API level 11 and up that
 * bitmap is added to the shared mainLayout as an AnimalFaceClipArt. On older levels the activity's
 * previewText TextView is placed on mainLayout instead.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

final class AddTextClickListener implements View.OnClickListener {
    final EditingActivity activity;

    AddTextClickListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Empty input only shows a short toast and leaves the text panel open.
        if (activity.nameEditText.length() <= 0) {
            Toast.makeText(activity.getApplicationContext(), "please enter text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.disable();
        activity.textDialogLayout.setVisibility(View.GONE);
        // The text bitmap is drawn at twice defaultTextSize.
        Bitmap textAsBitmap = activity.textAsBitmap(activity.nameEditText.getText().toString(),
                activity.defaultTextSize * 2, activity.textColor, activity.nameEditText.getTypeface());
        // Newer API levels place the text as a movable clip-art view
        if (Build.VERSION.SDK_INT > 10) {
            try {
                // disableall() runs before the new clip art is added. Any exception it throws is
                // ignored, so the text is still placed.
                EditingActivity.disableall();
            } catch (Exception e) {
            }
            activity.textClipArt = new AnimalFaceClipArt(activity, textAsBitmap);
            EditingActivity.mainLayout.addView(activity.textClipArt);
            // A later click on the clip art calls EditingActivity.disableall() again through
            // DisableAllClickListener.
            activity.textClipArt.setOnClickListener(new DisableAllClickListener(this));
            return;
        }
        try {
            // previewText is taken off the layout first, because addView throws for a view that
            // already has a parent. Any failure here is ignored.
            EditingActivity.mainLayout.removeView(activity.previewText);
        } catch (Exception e2) {
        }
        // The margins offset the text 10 px from the top-left.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.topMargin = 10;
        params.bottomMargin = -10;
        params.rightMargin = -10;
        activity.previewText.setLayoutParams(params);
        activity.previewText.setText(activity.nameEditText.getText());
        activity.previewText.setTextColor(activity.textColor);
        // Only defaultFont is applied here, without the bold or italic style flags the entry field
        // may show.
        activity.previewText.setTypeface(activity.defaultFont);
        EditingActivity.mainLayout.addView(activity.previewText);
    }
}
