package com.dorrotix.jacketmen.photosuit;

import android.graphics.Typeface;
import android.view.View;

final class BoldToggleListener implements View.OnClickListener {
    final EditingActivity activity;

    BoldToggleListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Style 1 is Typeface.BOLD. Checking bold clears the normal box so only one of the two
        // stays checked.
        if (activity.boldCheckBox.isChecked()) {
            activity.textInput.setTypeface(activity.selectedTypeface, 1);
            activity.normalCheckBox.setChecked(false);
            activity.textInput.requestLayout();
        } else {
            activity.boldCheckBox.setChecked(false);
            // Unchecking falls back to Typeface.DEFAULT, not to the chosen font.
            activity.textInput.setTypeface(Typeface.DEFAULT);
        }
        activity.textInput.requestLayout();
        activity.textInput.invalidate();
    }
}
