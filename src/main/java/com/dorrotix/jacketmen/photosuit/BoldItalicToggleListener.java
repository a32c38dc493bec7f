package com.dorrotix.jacketmen.photosuit;

import android.graphics.Typeface;
import android.view.View;

final class BoldItalicToggleListener implements View.OnClickListener {
    final EditingActivity activity;

    BoldItalicToggleListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.italicBoldCheck.isChecked()) {
            // Clearing the italic box keeps only one of the two checked.
            activity.nameEditText.setTypeface(activity.defaultFont, Typeface.BOLD_ITALIC);
            activity.italicCheck.setChecked(false);
        } else {
            activity.italicBoldCheck.setChecked(false);
            // Unchecking keeps the chosen font in plain style.
            activity.nameEditText.setTypeface(activity.defaultFont, Typeface.NORMAL);
        }
        activity.nameEditText.requestLayout();
        activity.nameEditText.invalidate();
    }
}
