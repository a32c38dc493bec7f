/*
 * Sets the name field's text size from a seek bar and records it on the editing activity.
 */
package com.dorrotix.jacketmen.photosuit;

import android.widget.SeekBar;

final class TextSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final EditingActivity editor;

    TextSizeChangeListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as a size in sp; for example, 24 gives 24sp text.
        editor.nameEditText.setTextSize(progress);
        editor.defaultTextSize = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
