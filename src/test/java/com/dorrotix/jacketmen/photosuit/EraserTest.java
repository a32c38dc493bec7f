/*
 * Robolectric tests for the eraser screen. Strokes on EraserView erase or restore pixels of the
 * shared photo, undo, redo and reset move through the stroke history, zoom mode drags, scales and
 * rotates the image, and save hands the result back to the editor. setUp stores a solid blue 160
 * by 160 bitmap in SharedData.bitmap before building EarserActivity. That way a transparent pixel
 * means erased and blue means untouched or repaired. stroke performs a short swipe and centre maps
 * the view's centre through inverseMatrix to the bitmap pixel under it.
 */
package com.dorrotix.jacketmen.photosuit;

import static com.dorrotix.jacketmen.photosuit.TestSupport.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    private EarserActivity activity;
    private EraserView view;
    private float cx, cy;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        SharedData.bitmap = photo;
        // This static field is set explicitly so the screen does not start with a value stored by
        // an earlier test.
        EditingActivity.cutPending = false;
        activity = Robolectric.buildActivity(EarserActivity.class).setup().get();
        // Runs pending main-looper work before the view's width and height are read for cx and cy.
        shadowOf(Looper.getMainLooper()).idle();
        view = activity.eraserView;
        cx = view.getWidth() / 2f;
        cy = view.getHeight() / 2f;
    }

    /** A horizontal stroke through the view's centre (the finger is cursorOffset below it), drawn by a frame. */
    private void stroke() {
        // Adding cursorOffset to the touch y places the drawn point on cy, so centre() reads a
        // pixel the stroke covered.
        float y = cy + view.cursorOffset;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, cx - 30, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx + 30, y));
        // The frame is drawn before ACTION_UP onto a throwaway bitmap the size of the view; only
        // its effect on drawBitmap matters.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, cx + 30, y));
    }

    /** The image's pixel under the view's centre. */
    private int centre() {
        float[] p = { cx, cy };
        // inverseMatrix turns view coordinates into bitmap coordinates; the int casts then
        // truncate toward zero.
        view.inverseMatrix.mapPoints(p);
        return view.drawBitmap.getPixel((int) p[0], (int) p[1]);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void reset(int answer) {
        // Opens the reset confirmation through the toolbar menu; answer is a DialogInterface
        // button constant.
        activity.toolbar.getMenu().performIdentifierAction(R.id.reset1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eraseRepairUndoRedoZoomAndSave() {
        // isToggle is true at start and becomes false after the zoom button, so strokes in this
        // state erase.
        assertTrue(view.isToggle());
        stroke();
        assertEquals(Color.TRANSPARENT, centre());
        // After this button, the same stroke puts the original blue back instead of erasing.
        click(R.id.settings);
        stroke();
        assertEquals(Color.BLUE, centre());
        // Undo reverts only the latest (repair) stroke, leaving the earlier erase; redo applies
        // the repair again.
        click(R.id.undo);
        assertEquals(Color.TRANSPARENT, centre());
        click(R.id.redo);
        assertEquals(Color.BLUE, centre());

        click(R.id.zoom);
        assertFalse(view.isToggle());
        float[] m = new float[9];
        view.imageMatrix.getValues(m);
        // Baseline translation and scale, taken before the gestures below.
        float x0 = m[Matrix.MTRANS_X], s = m[Matrix.MSCALE_X];
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, cx, cy));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx + 30, cy));
        view.imageMatrix.getValues(m);
        // A one-finger drag of 30 px must shift the x translation by exactly 30.
        assertEquals(x0 + 30, m[Matrix.MTRANS_X], 0.01f);
        // The second finger goes down at pointer index 1, with the two fingers 40 px apart.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20, cy, cx + 20, cy));
        // Twice the span, turned a quarter: scaled by 2 and rotated 90 degrees.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx, cy - 40, cx, cy + 40));
        view.imageMatrix.getValues(m);
        // Rotating by 90 degrees with scale k gives scale terms k·cos 90 = 0 and skew terms ±k·sin
        // 90. With k = 2s, |MSKEW_Y| is 2s; the absolute value is used because the sign depends on
        // the turn direction.
        assertEquals(2 * s, Math.abs(m[Matrix.MSKEW_Y]), 0.01f);
        assertEquals(0f, m[Matrix.MSCALE_X], 0.01f);

        // Save puts the very drawBitmap object into SharedData.bitmap, starts EditingActivity and
        // finishes this screen.
        activity.toolbar.getMenu().performIdentifierAction(R.id.savebutton1, 0);
        assertSame(view.drawBitmap, SharedData.bitmap);
        assertEquals(EditingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void undoAndRedoWithNothingToStepThrough_toast() {
        // With empty history, both buttons only show a toast.
        click(R.id.undo);
        assertEquals("U can not undo", ShadowToast.getTextOfLatestToast());
        click(R.id.redo);
        assertEquals("U can not redo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reset_noKeepsAll_yesRestoresPhotoAndClearsHistory() {
        // Two strokes and one undo leave one entry in each list; the centre stays transparent
        // because the first stroke still covers it.
        stroke();
        stroke();
        click(R.id.undo);
        // Answering no keeps the image and both lists as they were.
        reset(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.TRANSPARENT, centre());
        assertEquals(1, activity.undoList.size());
        assertEquals(1, activity.redoList.size());

        // Answering yes restores the blue photo and empties both histories.
        reset(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, centre());
        assertTrue(activity.undoList.isEmpty());
        assertTrue(activity.redoList.isEmpty());
    }

    @Test
    public void bars_setBrushAboveTenAndOffset() {
        // Progress 8 gives radius 10 and progress 40 gives 20, so low settings are held at 10; the
        // stroke width is twice the radius.
        activity.sizeSeekBar.setProgress(8);
        assertEquals(10f, view.strokeRadius, 0f);
        activity.sizeSeekBar.setProgress(40);
        assertEquals(20f, view.strokeRadius, 0f);
        assertEquals(40f, view.strokePaint.getStrokeWidth(), 0f);
        activity.spaceSeekBar.setProgress(30);
        // The offset is twice the progress: 30 gives 60.
        assertEquals(60, view.cursorOffset);
    }
}
