/*
 * Sets the name field's text colour when the view is clicked.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class OrangeColorClickListener implements View.OnClickListener {
    final EditingActivity editor;

    OrangeColorClickListener(final EditingActivity handler) {
        editor = handler;
    }

    @Override
    public final void onClick(View v) {
        // The colour is stored on the activity as well as applied, so textColor matches what the
        // field shows.
        editor.textColor = Color.parseColor("#F26C4F");
        editor.nameEditText.setTextColor(Color.parseColor("#F26C4F"));
    }
}
