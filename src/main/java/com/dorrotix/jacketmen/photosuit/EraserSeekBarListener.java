/*
 * Maps the eraser screen's two seek bars onto the EraserView, which is redrawn after every change,
 * including changes from other seek bars.
 */
package com.dorrotix.jacketmen.photosuit;

import android.widget.SeekBar;

final class EraserSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener
{
	final EarserActivity activity;

	EraserSeekBarListener(EarserActivity earseractivity)
	{
		this.activity = earseractivity;
	}

	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
	{
		switch(seekbar.getId()) {
		case R.id.seekBar_size:
		{
			// Values of 10 or less are ignored, so the stroke stays at its last accepted width;
			// for example, 40 gives width 40 and radius 20.
			if (i > 10)
			{
				activity.eraserView.strokePaint.setStrokeWidth(i);
				activity.eraserView.strokeRadius = (float)i * 1.0F / 2.0F;
			}
			break;
		}
		case R.id.seekBar_space:
			// For example, progress 15 gives a cursorOffset of 30.
			activity.eraserView.cursorOffset = i * 2;
			break;
		}
		activity.eraserView.invalidate();
	}

	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}
}
