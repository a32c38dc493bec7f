/*
 * Gesture callbacks for DragTouchListener's detector; a double tap returns false, so it is
 * reported as not handled.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapIgnoreDetector extends GestureDetector.SimpleOnGestureListener {
    final DragTouchListener dragListener;

    DoubleTapIgnoreDetector(DragTouchListener dragListener) { this.dragListener = dragListener; }

    public final boolean onDoubleTap(MotionEvent e) {
        return false;
    }
}
