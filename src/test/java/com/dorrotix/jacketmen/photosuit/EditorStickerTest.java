/*
 * Drives the text sticker placed by the text panel's Done button. It drags the sticker, resizes it
 * from its handle, rotates it from its rotate handle and deletes it. After each step it checks the
 * layout parameters, rotation or parent, and idles the main looper between steps so the layout
 * catches up.
 */
package com.dorrotix.jacketmen.photosuit;

import static com.dorrotix.jacketmen.photosuit.TestSupport.event;
import static com.dorrotix.jacketmen.photosuit.EditorTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text sticker (AnimalFaceClipArt) placed by Done in the text panel. */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {

    /**
     * Sends ACTION_DOWN and then one ACTION_MOVE per coordinate pair, but no ACTION_UP, so a
     * gesture stays open until the test ends it.
     */
    private static void drag(View v, float x0, float y0, float... xy) {
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x0, y0));
        for (int i = 0; i < xy.length; i += 2) {
            v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]));
        }
    }

    @Test
    public void stickerDragsResizesRotatesAndDeletes() {
        EditingActivity activity = EditorTest.startEditor(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
        activity.textButton.performClick();
        activity.doneText.performClick();
        idle();
        AnimalFaceClipArt sticker = activity.textClipArt;
        View resize = sticker.findViewById(R.id.clipart_resize);
        assertEquals(View.VISIBLE, resize.getVisibility());
        drag(activity.cropImage, 5, 5);
        // A touch on the photo hides the resize handle.
        assertEquals(View.INVISIBLE, resize.getVisibility());

        drag(sticker.findViewById(R.id.clipart_image), 100, 100, 130, 120);
        // The margins end at the drag's offset of 30 and 20 px.
        assertEquals(30, sticker.layoutParams.leftMargin);
        assertEquals(20, sticker.layoutParams.topMargin);
        assertEquals(View.VISIBLE, resize.getVisibility());
        idle();

        // The size changes by twice the drag, keeping the centre; 150 px or less is refused.
        int w0 = sticker.getWidth();
        // The handle moves left by about half of what exceeds 151 px, shrinking the width by twice
        // that. For example, w0 = 400 gives dx = -124, a width of 152 and a left margin of 154, so
        // the centre stays put.
        int dx = -((w0 - 151) / 2);
        drag(resize, 200, 200, 200 + dx, 200);
        int w1 = w0 + 2 * dx;
        assertEquals(w1, sticker.layoutParams.width);
        assertEquals(30 - dx, sticker.layoutParams.leftMargin);
        idle();
        // This drag asks for about 149 px, for example 152 - 2 × 1 = 150 from a width of 152,
        // which is at or below the limit, so the width is left unchanged.
        drag(resize, 200, 200, 200 - (w1 - 149) / 2, 200);
        assertEquals(w1, sticker.layoutParams.width);
        resize.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, 0));
        assertEquals(View.INVISIBLE, resize.getVisibility());
        idle();

        int[] loc = new int[2];
        EditingActivity.mainLayout.getLocationOnScreen(loc);
        // The sticker's centre in screen coordinates is the layout's screen position plus the
        // margins plus half the sticker's size.
        float cx = loc[0] + sticker.layoutParams.leftMargin + sticker.getWidth() / 2;
        float cy = loc[1] + sticker.layoutParams.topMargin + sticker.getHeight() / 2;
        // The handle goes from 100 px right of the centre to 100 px below it. Since screen y grows
        // downwards, that is a 90-degree turn clockwise.
        drag(sticker.findViewById(R.id.clipart_rotate), cx + 100, cy, cx, cy + 100);
        assertEquals(90f, sticker.getRotation(), 0.01f);

        sticker.findViewById(R.id.clipart_delete).performClick();
        assertNull(sticker.getParent());
    }
}
