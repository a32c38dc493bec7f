/*
 * Sets the name field's text colour when the view is clicked.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class BrownColorClickListener implements View.OnClickListener {
    final EditingActivity editor;

    BrownColorClickListener(final EditingActivity handler) {
        editor = handler;
    }

    @Override
    public final void onClick(View v) {
        // The colour is kept in textColor as well as applied, so the activity's value matches what
        // the field shows.
        editor.textColor = Color.parseColor("#998675");
        editor.nameEditText.setTextColor(Color.parseColor("#998675"));
    }
}
