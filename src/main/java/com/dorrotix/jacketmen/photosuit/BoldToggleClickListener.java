/*
 * Switches the name field between the chosen font and the system default when clicked.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Typeface;
import android.view.View;

final class BoldToggleClickListener implements View.OnClickListener {
    final EditingActivity editor;

    BoldToggleClickListener(final EditingActivity handler) {
        editor = handler;
    }

    @Override
    public final void onClick(View v) {
        // If regularCheck is checked, defaultFont is used in normal style and boldCheck is
        // cleared. Otherwise the field falls back to Typeface.DEFAULT rather than the chosen font.
        if (editor.regularCheck.isChecked()) {
            editor.nameEditText.setTypeface(editor.defaultFont, Typeface.NORMAL);
            editor.boldCheck.setChecked(false);
        } else {
            editor.nameEditText.setTypeface(Typeface.DEFAULT);
        }

        // The field is remeasured and redrawn because a new typeface can change the text's width.
        editor.nameEditText.requestLayout();
        editor.nameEditText.invalidate();
    }
}
