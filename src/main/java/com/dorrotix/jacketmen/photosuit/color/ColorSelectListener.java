package com.dorrotix.jacketmen.photosuit.color;

/**
 * Receives the colour chosen in a ColorPickerDialog. The dialog confirms with the two-argument
 * form.
 */
public interface ColorSelectListener {
    void onColorSelected(int color);

    void onColorSelected(int color, Boolean confirmed);
}
