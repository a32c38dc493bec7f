/*
 * Lets the user pan, pinch-zoom and rotate an ImageView by rewriting its image matrix on each
 * touch event. A first finger starts a drag (mode 1), and a second finger farther than 10 px from
 * it starts a zoom (mode 2). Each move rebuilds the transform from the copy saved at the start of
 * the gesture, and lifting any finger ends it. The matrix is static, so every instance and every
 * view it is attached to share one transform.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class MatrixTouchListener implements View.OnTouchListener {
	/**
	 * The current transform, kept static so that it outlives the listener and is shared by all
	 * instances.
	 */
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();
	/**
	 * 0 means no gesture, 1 one-finger drag, 2 two-finger zoom and rotate.
	 */
	int mode;
	PointF startPoint;
	PointF midPoint;
	float oldDist;
	float[] lastEvent;
	float oldRotation;
	float rotation;

	public MatrixTouchListener() {
		mode = 0;
		startPoint = new PointF();
		midPoint = new PointF();
		oldDist = 1.0F;
		lastEvent = null;
		oldRotation = 0.0F;
		rotation = 0.0F;
	}

	/**
	 * Gives the angle of the line from pointer 1 to pointer 0 in degrees, from -180 to 180. For
	 * example, pointer 0 at (100,100) and pointer 1 at (0,0) give atan2(100,100) = 45. The event
	 * needs at least two pointers.
	 */
	private static float calculateAngle(MotionEvent motionevent) {
		double dx = motionevent.getX(0) - motionevent.getX(1);
		double dy = motionevent.getY(0) - motionevent.getY(1);
		return (float) Math.toDegrees(Math.atan2(dy, dx));
	}

	/**
	 * Gives the straight distance between the first two pointers. For example, an offset of
	 * (30,40) gives 50.
	 */
	private static float calculateSpacing(MotionEvent motionevent) {
		float dx = motionevent.getX(0) - motionevent.getX(1);
		float dy = motionevent.getY(0) - motionevent.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touched view must be an ImageView, or this cast throws.
		ImageView imageview = (ImageView) v;
		String actionNames[] = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?",
				"9?" };
		StringBuilder stringbuilder = new StringBuilder();
		int i = event.getAction();
		// Masking with ACTION_MASK leaves the action type. For pointer actions, shifting right by
		// ACTION_POINTER_INDEX_SHIFT gives the pointer index.
		int j = i & MotionEvent.ACTION_MASK;
		stringbuilder.append("event ACTION_").append(actionNames[j]);
		if (j == MotionEvent.ACTION_POINTER_DOWN || j == MotionEvent.ACTION_POINTER_UP) {
			stringbuilder.append("(pid ").append(i >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
			stringbuilder.append(")");
		}
		stringbuilder.append("[");
		for (i = 0; i < event.getPointerCount(); i++) {
			stringbuilder.append("#").append(i);
			stringbuilder.append("(pid ").append(event.getPointerId(i));
			stringbuilder.append(")=").append((int) event.getX(i));
			stringbuilder.append(",").append((int) event.getY(i));
			if (i + 1 < event.getPointerCount())
				stringbuilder.append(";");
		}

		stringbuilder.append("]");
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			try {
				// Any exception from disableall is ignored, so the drag still starts.
				EditingActivity.disableall();
			} catch (Exception ignore) {
			}
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = 1;
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting either finger ends the gesture. A remaining finger does nothing until a new
			// first touch.
			lastEvent = null;
			mode = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == 1) {
				matrix.set(savedMatrix);
				// The translation is always the total offset from the first touch, applied to the
				// saved matrix, so moves do not add up drift.
				matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
			} else if (mode == 2) {
				float spacing = calculateSpacing(event);
				if (spacing > 10F) {
					matrix.set(savedMatrix);
					// The scale is relative to the spacing at the second touch. For example,
					// fingers 100 px apart that spread to 200 px give 2x about the first midpoint.
					float scale = spacing / oldDist;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
				if (lastEvent != null) {
					rotation = calculateAngle(event);
					float rotationChange = rotation - oldRotation;
					// The rotation is the angle change since the second touch, applied about the
					// view's centre instead of the finger midpoint.
					matrix.postRotate(rotationChange, imageview.getMeasuredWidth() / 2, imageview.getMeasuredHeight() / 2);
				}
			}

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = calculateSpacing(event);
			if (oldDist > 10F) {
				savedMatrix.set(matrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
				mode = 2;
			}
			// lastEvent is filled even when zoom was not entered, so rotation can still be applied
			// while mode is 2.
			lastEvent = new float[4];
			lastEvent[0] = event.getX(0);
			lastEvent[1] = event.getX(1);
			lastEvent[2] = event.getY(0);
			lastEvent[3] = event.getY(1);
			oldRotation = calculateAngle(event);
			break;

		}

		// The matrix is set on the view after every event, including those that leave it
		// unchanged.
		imageview.setImageMatrix(matrix);
		return true;
	}
}
