/*
 * Sets the name field's text colour when the view is clicked.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class PurpleColorClickListener implements View.OnClickListener {
    final EditingActivity editor;

    PurpleColorClickListener(final EditingActivity handler) {
        editor = handler;
    }

    @Override
    public final void onClick(View v) {
        // The colour is kept in textColor and also applied at once, so the two stay in step.
        editor.textColor = Color.parseColor("#855FA8");
        editor.nameEditText.setTextColor(Color.parseColor("#855FA8"));
    }
}
