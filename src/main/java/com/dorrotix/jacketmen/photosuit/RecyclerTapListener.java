/*
 * Turns single taps on RecyclerView rows into ItemClickCallback calls. A touch over a child is fed
 * to a gesture detector whose listener reports single tap-ups as handled. When the detector
 * returns true, the callback gets that child and its position.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    private ItemClickCallback listener;
    private GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, RecyclerView recyclerView, ItemClickCallback listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new TapUpDetector(this));
    }

    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View childView = view.findChildViewUnder(event.getX(), event.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
            listener.onClick(childView, view.getChildPosition(childView));
        }
        // Returning false leaves the touch to the RecyclerView, so scrolling still works.
        return false;
    }
}
