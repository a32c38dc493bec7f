package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class ItalicToggleListener implements View.OnClickListener {
    final EditingActivity activity;

    ItalicToggleListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.italicCheckBox.isChecked()) {
            // Style 2 is Typeface.ITALIC. The bold-italic box is cleared so the two italic styles
            // are never both checked.
            activity.textInput.setTypeface(activity.selectedTypeface, 2);
            activity.boldItalicCheckBox.setChecked(false);
        } else {
            activity.boldItalicCheckBox.setChecked(false);
            // Style 0 keeps the chosen font with no styling.
            activity.textInput.setTypeface(activity.selectedTypeface, 0);
        }
        activity.textInput.requestLayout();
        activity.textInput.invalidate();
    }
}
