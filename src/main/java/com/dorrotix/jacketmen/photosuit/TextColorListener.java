package com.dorrotix.jacketmen.photosuit;

import com.dorrotix.jacketmen.photosuit.color.ColorSelectListener;

final class TextColorListener implements ColorSelectListener {
    final EditingActivity activity;

    TextColorListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    /**
     * Both overloads apply the colour to the input at once. They also store it, because the
     * rendered text bitmap reads blueColor.
     */
    @Override
    public final void onColorSelected(int textColor) {
        this.activity.blueColor = textColor;
        this.activity.nameEditText.setTextColor(this.activity.blueColor);
    }

    @Override
    public final void onColorSelected(int i, Boolean bool) {
        this.activity.blueColor = i;
        this.activity.nameEditText.setTextColor(this.activity.blueColor);
    }
}
