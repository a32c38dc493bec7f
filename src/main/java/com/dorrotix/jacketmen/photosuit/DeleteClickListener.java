/*
 * Click handler for a clip art's delete control that does nothing while the clip art is locked.
 * Otherwise it fetches the current parent layout, fires that parent's click handling, then removes
 * baseView from it.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.View;
import android.widget.RelativeLayout;

final class DeleteClickListener implements View.OnClickListener
{
	final AnimalFaceClipArt clipArt;

	DeleteClickListener(AnimalFaceClipArt sticker)
	{
		this.clipArt = sticker;
	}

	public final void onClick(View view)
	{
		if (!clipArt.locked) {
			clipArt.parentLayout = (RelativeLayout) clipArt.getParent();
			clipArt.parentLayout.performClick();
			clipArt.parentLayout.removeView(clipArt.baseView);
		}
	}
}
