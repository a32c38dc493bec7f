/*
 * Drags a view inside a RelativeLayout by rewriting its margins. Down stores the finger's offset
 * from the view's margins in the activity, and move places the margins so that offset is kept.
 * Every event redraws EditingActivity.mainLayout and is consumed.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class TextDragListener
		implements View.OnTouchListener
{
	final EditingActivity activity;

	TextDragListener(EditingActivity editingactivity)
	{
		this.activity = editingactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		int XCoOrdinate = (int)motionevent.getRawX();
		int YCoOrdinate = (int)motionevent.getRawY();
		// Both variables hold the same params object, so a change through either one changes the
		// view's margins.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)view.getLayoutParams();
		// Masking with ACTION_MASK keeps only the action code without the pointer index.
		// ACTION_POINTER_UP can only match because of this mask.
		switch(motionevent.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			activity.deltaX = XCoOrdinate - layoutParams.leftMargin;
			activity.deltaY = YCoOrdinate - layoutParams.topMargin;
			break;

		case MotionEvent.ACTION_UP:
			// Recomputes the offset exactly as down does, so a later move starts from where this
			// touch ended.
			activity.deltaX = XCoOrdinate - layoutParams.leftMargin;
			activity.deltaY = YCoOrdinate - layoutParams.topMargin;
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// A second finger lifting clears the activity's touchedImageView.
			activity.touchedImageView = null;
			break;

		case MotionEvent.ACTION_MOVE:
			// For example, a down at raw x 300 with leftMargin 100 gives deltaX 200, so a move to
			// 350 sets leftMargin 150.
			layoutParams2.leftMargin = XCoOrdinate - activity.deltaX;
			layoutParams2.topMargin = YCoOrdinate - activity.deltaY;
			// Negative right and bottom margins stop the view from being squeezed when it is
			// dragged toward the parent's right or bottom edge.
			layoutParams2.rightMargin = -250;
			layoutParams2.bottomMargin = -250;
			view.setLayoutParams(layoutParams2);
			break;
		}
		EditingActivity.mainLayout.invalidate();
		return true;
	}

}
