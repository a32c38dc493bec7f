package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class ItalicToggleListener implements View.OnClickListener {
    final EditingActivity activity;

    ItalicToggleListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.italicCheck.isChecked()) {
            // Style 2 is Typeface.ITALIC. The bold-italic box is cleared so the two italic styles
            // are never both checked.
            activity.nameEditText.setTypeface(activity.defaultFont, 2);
            activity.italicBoldCheck.setChecked(false);
        } else {
            activity.italicBoldCheck.setChecked(false);
            // Style 0 keeps the chosen font with no styling.
            activity.nameEditText.setTypeface(activity.defaultFont, 0);
        }
        activity.nameEditText.requestLayout();
        activity.nameEditText.invalidate();
    }
}
