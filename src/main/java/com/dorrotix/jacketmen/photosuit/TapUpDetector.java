/*
 * Gesture listener for RecyclerTapListener: onSingleTapUp returns true, so its detector reports a
 * completed single tap.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapUpDetector extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTapListener owner;

    TapUpDetector(RecyclerTapListener owner) {
        this.owner = owner;
    }

    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
