/*
 * Applies or removes bold on the text entry field when the bold checkbox is clicked, keeping it
 * exclusive with the regular checkbox.
 */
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
        // Checking bold clears the normal box so only one of the two stays checked.
        if (activity.boldCheck.isChecked()) {
            activity.nameEditText.setTypeface(activity.defaultFont, Typeface.BOLD);
            activity.regularCheck.setChecked(false);
            activity.nameEditText.requestLayout();
        } else {
            // When unchecked, the fallback is Typeface.DEFAULT rather than defaultFont, so the
            // chosen font is replaced too.
            activity.boldCheck.setChecked(false);
            activity.nameEditText.setTypeface(Typeface.DEFAULT);
        }
        // requestLayout lets the field resize for the new glyph widths, and invalidate redraws it.
        activity.nameEditText.requestLayout();
        activity.nameEditText.invalidate();
    }
}
