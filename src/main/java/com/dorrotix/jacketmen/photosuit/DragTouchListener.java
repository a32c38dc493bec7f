/*
 * Drags a clip-art view by changing its layout margins. A touch down stores the finger's offset
 * from the left and top margins. Each move sets the margins to the raw finger position minus that
 * offset, checked per axis against the parent's size. Nothing moves while clipArt.locked is set.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {
    final AnimalFaceClipArt clipArt;
    final GestureDetector gestureDetector;

    DragTouchListener(AnimalFaceClipArt clipArt) {
        this.clipArt = clipArt;
        gestureDetector = new GestureDetector(clipArt.context, new DoubleTapIgnoreDetector(this));
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // This runs for every event, locked or not.
        clipArt.visiball();
        if (!clipArt.locked) {
            switch (event.getAction()) {
                // Records where the finger sits relative to the view's margins, so a drag keeps the
                // same grab point.
                case MotionEvent.ACTION_DOWN:
                    clipArt.clipImage.invalidate();
                    gestureDetector.onTouchEvent(event);
                    clipArt.clipImage.bringToFront();
                    clipArt.clipImage.performClick();
                    // Example: leftMargin 100 and a raw touch at x 250 give an offset of 150, so a
                    // move to raw x 400 sets leftMargin to 250.
                    clipArt.touchOffsetX = (int) (event.getRawX() - ((float) clipArt.layoutParams.leftMargin));
                    clipArt.touchOffsetY = (int) (event.getRawY() - ((float) clipArt.layoutParams.topMargin));
                    break;
                case MotionEvent.ACTION_MOVE:
                    int newxpos = (int) event.getRawX();
                    int newypos = (int) event.getRawY();
                    clipArt.parentLayout = (RelativeLayout) clipArt.getParent();
                    // An axis moves only while its new margin lies strictly between minus two
                    // thirds of the view size and the parent size minus one third. For a 300 px
                    // view in a 1080 px parent, left must be in (-200, 980); otherwise the old
                    // margin stays.
                    if (newxpos - clipArt.touchOffsetX > (-(clipArt.clipImage.getWidth() * 2)) / 3 && newxpos - clipArt.touchOffsetX < clipArt.parentLayout.getWidth() - clipArt.clipImage.getWidth() / 3) {
                        clipArt.layoutParams.leftMargin = newxpos - clipArt.touchOffsetX;
                    }
                    if (newypos - clipArt.touchOffsetY > (-(clipArt.clipImage.getHeight() * 2)) / 3 && newypos - clipArt.touchOffsetY < clipArt.parentLayout.getHeight() - clipArt.clipImage.getHeight() / 3) {
                        clipArt.layoutParams.topMargin = newypos - clipArt.touchOffsetY;
                    }
                    // Large negative margins keep the view from being squeezed at the parent's right and bottom edges
                    clipArt.layoutParams.rightMargin = -9999999;
                    clipArt.layoutParams.bottomMargin = -9999999;
                    clipArt.clipImage.setLayoutParams(clipArt.layoutParams);
                    break;
            }
        }
        // Returning true consumes every event, even while locked.
        return true;
    }
}
