package com.dorrotix.jacketmen.photosuit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Touch handler for a sticker's resize handle. While the sticker is locked it changes nothing, but
 * it still consumes the touch.
 */
final class ResizeTouchListener implements View.OnTouchListener
{
	final AnimalFaceClipArt clipArt;

	ResizeTouchListener(AnimalFaceClipArt sticker)
	{
		this.clipArt = sticker;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		if (!clipArt.locked) {
			int i = (int) event.getRawX();
			int j = (int) event.getRawY();
			int rom_x, rom_y;
			clipArt.layoutParams = (RelativeLayout.LayoutParams) clipArt.baseView.getLayoutParams();

			switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					clipArt.baseView.invalidate();
					clipArt.startX = i;
					clipArt.startY = j;
					clipArt.startWidth = clipArt.baseView.getWidth();
					clipArt.startHeight = clipArt.baseView.getHeight();
					int loc[] = new int[2];
					clipArt.baseView.getLocationOnScreen(loc);
					clipArt.startLeftMargin = clipArt.layoutParams.leftMargin;
					clipArt.startTopMargin = clipArt.layoutParams.topMargin;
					break;
				case MotionEvent.ACTION_MOVE:
					// Angle of the drag from the touch-down point, moved from atan2's -180..180
					// range into 0..360 degrees.
					float f2 = (float) Math.toDegrees(Math.atan2(j - clipArt.startY, i - clipArt.startX));
					if (f2 < 0.0F) {
						f2 += 360F;
					}
					rom_x = i - clipArt.startX;
					rom_y = j - clipArt.startY;
					// project the drag onto the view's rotated axes
					double f3 = Math.sqrt(rom_x * rom_x + rom_y * rom_y);
					// With no rotation, a drag of 30 px to the right gives f4 = 30 and f5 = 0.
					double f4 = Math.cos(Math.toRadians(f2 - clipArt.baseView.getRotation())) * f3;
					double f5 = Math.sin(Math.toRadians(f2 - clipArt.baseView.getRotation())) * f3;

					int l = (int) f4;
					int i1 = (int) f5;
					// Size grows by twice the projected drag while the margin moves back by one
					// drag, so the centre stays put. For example, a width of 200 and a drag of 30
					// gives 260 wide, and leftMargin moves 30 to the left.
					int j1 = l * 2 + clipArt.startWidth;
					int k = i1 * 2 + clipArt.startHeight;

					// New sizes of 150 px or less are skipped, so each axis stops shrinking at its
					// last accepted size.
					if (j1 > 150) {
						clipArt.layoutParams.width = j1;
						clipArt.layoutParams.leftMargin = clipArt.startLeftMargin - l;
					}
					if (k > 150) {
						clipArt.layoutParams.height = k;
						clipArt.layoutParams.topMargin = clipArt.startTopMargin - i1;
					}
					clipArt.baseView.setLayoutParams(clipArt.layoutParams);
					clipArt.baseView.performLongClick();
					break;
				case MotionEvent.ACTION_UP:
					clipArt.disableAll();
					break;
				default:
					break;
			}
		}
		// Always true, so this handle keeps the whole gesture even when locked.
		return true;
	}
}
