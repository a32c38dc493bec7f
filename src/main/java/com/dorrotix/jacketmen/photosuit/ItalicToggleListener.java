package com.dorrotix.jacketmen.photosuit;

import android.graphics.Typeface;
import android.view.View;

final class ItalicToggleListener implements View.OnClickListener {
    final EditingActivity activity;

    ItalicToggleListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.italicCheck.isChecked()) {
            // The bold-italic box is cleared so the two italic styles are never both checked.
            activity.nameEditText.setTypeface(activity.defaultFont, Typeface.ITALIC);
            activity.italicBoldCheck.setChecked(false);
        } else {
            activity.italicBoldCheck.setChecked(false);
            // Keeps the chosen font with no styling.
            activity.nameEditText.setTypeface(activity.defaultFont, Typeface.NORMAL);
        }
        activity.nameEditText.requestLayout();
        activity.nameEditText.invalidate();
    }
}
