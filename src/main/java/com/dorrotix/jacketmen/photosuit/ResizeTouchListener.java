/*
 * Touch handler on a clip art's resize handle. On down it records the touch point, view size and
 * margins in the AnimalFaceClipArt. On move it projects the drag onto the rotated axes and grows
 * the view about its centre. On up it calls disableAll. Move depends on the fields that down
 * stored, and while the clip art is locked the event is still consumed but nothing changes.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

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
			int rawX = (int) event.getRawX();
			int rawY = (int) event.getRawY();
			int rom_x, rom_y;
			clipArt.layoutParams = (RelativeLayout.LayoutParams) clipArt.baseView.getLayoutParams();

			switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					clipArt.baseView.invalidate();
					clipArt.startX = rawX;
					clipArt.startY = rawY;
					clipArt.startWidth = clipArt.baseView.getWidth();
					clipArt.startHeight = clipArt.baseView.getHeight();
					int loc[] = new int[2];
					clipArt.baseView.getLocationOnScreen(loc);
					clipArt.startLeftMargin = clipArt.layoutParams.leftMargin;
					clipArt.startTopMargin = clipArt.layoutParams.topMargin;
					break;
				case MotionEvent.ACTION_MOVE:
					// atan2 gives the drag's screen angle in -180 to 180 degrees, and negatives
					// are shifted into 0 to 360.
					float dragAngle = (float) Math.toDegrees(Math.atan2(rawY - clipArt.startY, rawX - clipArt.startX));
					if (dragAngle < 0.0F) {
						dragAngle += 360F;
					}
					rom_x = rawX - clipArt.startX;
					rom_y = rawY - clipArt.startY;
					// project the drag onto the view's rotated axes
					double dragLength = Math.sqrt(rom_x * rom_x + rom_y * rom_y);
					// With no rotation, 30 px to the right gives alongWidth 30 and alongHeight 0.
					double alongWidth = Math.cos(Math.toRadians(dragAngle - clipArt.baseView.getRotation())) * dragLength;
					double alongHeight = Math.sin(Math.toRadians(dragAngle - clipArt.baseView.getRotation())) * dragLength;

					// Casting truncates toward zero, so drags of less than one pixel along an axis
					// change nothing.
					int dx = (int) alongWidth;
					int dy = (int) alongHeight;
					// Both sides move, so size changes by twice the projection, and the margin
					// moves back by one projection so the centre stays fixed. For example, a
					// 200-wide view dragged 30 along its width becomes 260 wide with a leftMargin
					// 30 smaller.
					int newWidth = dx * 2 + clipArt.startWidth;
					int newHeight = dy * 2 + clipArt.startHeight;

					// Each axis is checked on its own: a result of 150 or less leaves that axis's
					// size and margin at their previous values.
					if (newWidth > 150) {
						clipArt.layoutParams.width = newWidth;
						clipArt.layoutParams.leftMargin = clipArt.startLeftMargin - dx;
					}
					if (newHeight > 150) {
						clipArt.layoutParams.height = newHeight;
						clipArt.layoutParams.topMargin = clipArt.startTopMargin - dy;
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
		return true;
	}
}
