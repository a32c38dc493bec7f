/*
 * Sets the name field's text colour when the view is clicked.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class WhiteColorClickListener implements View.OnClickListener {
    final EditingActivity editor;

    WhiteColorClickListener(final EditingActivity handler) {
        editor = handler;
    }

    @Override
    public final void onClick(View v) {
        // The colour is stored on the activity as well as applied, so textColor matches what the
        // field shows.
        editor.textColor = Color.parseColor("#ffffff");
        editor.nameEditText.setTextColor(Color.parseColor("#ffffff"));
    }
}
