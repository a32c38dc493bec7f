/*
 * Sets the name field's text colour when the view is clicked.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class YellowColorClickListener implements View.OnClickListener {
    final EditingActivity editor;

    YellowColorClickListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    @Override
    public final void onClick(View v) {
        // The colour is kept in textColor and also applied to the field at once, so the two stay
        // in step.
        editor.textColor = Color.parseColor("#FFF568");
        editor.nameEditText.setTextColor(Color.parseColor("#FFF568"));
    }
}
