package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class BoldItalicToggleListener implements View.OnClickListener {
    final EditingActivity activity;

    BoldItalicToggleListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.boldItalicCheckBox.isChecked()) {
            // Style 3 is Typeface.BOLD_ITALIC. Clearing the italic box keeps only one of the two
            // checked.
            activity.textInput.setTypeface(activity.selectedTypeface, 3);
            activity.italicCheckBox.setChecked(false);
        } else {
            activity.boldItalicCheckBox.setChecked(false);
            // Unchecking keeps the chosen font in plain style 0.
            activity.textInput.setTypeface(activity.selectedTypeface, 0);
        }
        activity.textInput.requestLayout();
        activity.textInput.invalidate();
    }
}
