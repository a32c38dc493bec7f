package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class BoldItalicToggleListener implements View.OnClickListener {
    final EditingActivity activity;

    BoldItalicToggleListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.italicBoldCheck.isChecked()) {
            // Style 3 is Typeface.BOLD_ITALIC. Clearing the italic box keeps only one of the two
            // checked.
            activity.nameEditText.setTypeface(activity.defaultFont, 3);
            activity.italicCheck.setChecked(false);
        } else {
            activity.italicBoldCheck.setChecked(false);
            // Unchecking keeps the chosen font in plain style 0.
            activity.nameEditText.setTypeface(activity.defaultFont, 0);
        }
        activity.nameEditText.requestLayout();
        activity.nameEditText.invalidate();
    }
}
