/*
 * Touch handler on a clip art's rotate handle, using coordinates relative to the parent's screen
 * position. On down it stores the current rotation, the centre taken from the margins plus half
 * the clip art's size, and the start vector from that centre. On move it turns the view by the
 * angle between the start and current vectors. On up it calls disableAll.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class RotateTouchListener implements View.OnTouchListener
{
	final AnimalFaceClipArt clipArt;

	RotateTouchListener(AnimalFaceClipArt sticker)
	{
		this.clipArt = sticker;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		if (!clipArt.locked) {
			float newRotation;
			clipArt.layoutParams = (RelativeLayout.LayoutParams) clipArt.baseView.getLayoutParams();
			clipArt.parentLayout = (RelativeLayout) clipArt.getParent();
			int loc[] = new int[2];
			clipArt.parentLayout.getLocationOnScreen(loc);
			int let = (int) event.getRawX() - loc[0];
			int topp = (int) event.getRawY() - loc[1];

			switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					clipArt.baseView.invalidate();
					clipArt.startRotation = clipArt.baseView.getRotation();
					clipArt.centerX = clipArt.layoutParams.leftMargin + clipArt.getWidth() / 2;
					clipArt.centerY = clipArt.layoutParams.topMargin + clipArt.getHeight() / 2;
					clipArt.startX = let - clipArt.centerX;
					// y is measured upward (centre minus touch), so atan2 counts
					// counter-clockwise; start minus current is then clockwise, matching the
					// positive direction of setRotation.
					clipArt.startY = clipArt.centerY - topp;
					break;
				case MotionEvent.ACTION_MOVE:
					int centerX = clipArt.centerX;
					int centerY = clipArt.centerY;
					int eY1, eX1, eY2, eX2;
					eY1 = clipArt.startY;
					eX1 = clipArt.startX;
					eY2 = centerY - topp;
					eX2 = let - centerX;

					// angle between the start vector and the current vector around the centre
					double a1, a2;
					a1 = Math.toDegrees(Math.atan2(eY1, eX1));
					a2 = Math.toDegrees(Math.atan2(eY2, eX2));

					// Truncated to whole degrees and moved into 0 to 359. For example, a start at
					// 90° with the finger now at 0° gives 90, which is added to startRotation and
					// wrapped at 360.
					int angle = (int) (a1 - a2);
					if (angle < 0) {
						angle += 360;
					}

					newRotation = (angle + clipArt.startRotation) % 360F;
					clipArt.baseView.setRotation(newRotation);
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
