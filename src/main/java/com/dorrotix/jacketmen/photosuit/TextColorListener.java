/*
 * Both colour callbacks store the picked colour as the activity's textColor, which
 * AddTextClickListener uses to render text. They also colour the entry field as a preview.
 */
package com.dorrotix.jacketmen.photosuit;

import com.dorrotix.jacketmen.photosuit.color.ColorSelectListener;

final class TextColorListener implements ColorSelectListener {
    final EditingActivity activity;

    TextColorListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onColorSelected(int textColor) {
        this.activity.textColor = textColor;
        this.activity.nameEditText.setTextColor(this.activity.textColor);
    }

    /**
     * The Boolean argument is ignored, so this behaves like the one-argument form.
     */
    @Override
    public final void onColorSelected(int i, Boolean bool) {
        this.activity.textColor = i;
        this.activity.nameEditText.setTextColor(this.activity.textColor);
    }
}
