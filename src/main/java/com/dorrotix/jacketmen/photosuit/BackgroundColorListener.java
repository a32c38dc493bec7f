/*
 * Takes colours from a colour picker and applies them to the background of the shared mainLayout,
 * also storing the colour on the activity as backgroundColor.
 */
package com.dorrotix.jacketmen.photosuit;

import com.dorrotix.jacketmen.photosuit.color.ColorSelectListener;

final class BackgroundColorListener implements ColorSelectListener {
    final EditingActivity activity;

    BackgroundColorListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    /**
     * The one-argument callback does nothing, so only the two-argument form changes the
     * background.
     */
    @Override
    public final void onColorSelected(int i) {
    }

    @Override
    public final void onColorSelected(int backgroundColor, Boolean bool) {
        this.activity.backgroundColor = backgroundColor;
        EditingActivity.mainLayout.setBackgroundColor(this.activity.backgroundColor);
    }
}
