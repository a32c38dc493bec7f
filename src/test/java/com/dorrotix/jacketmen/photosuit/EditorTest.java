/*
 * Tests the editor screen. startEditor builds EditingActivity the way the eraser hands over a
 * photo. The tests cover the photo gestures, the suit, pattern and colour galleries, the camera
 * and gallery paths into CutingActivity (including after the screen is recreated), saving a JPEG
 * and opening the share screen, and leaving through back or home. The static helpers startEditor,
 * idle and pickColour are shared with EditorStickerTest and other tests.
 */
package com.dorrotix.jacketmen.photosuit;

import static com.dorrotix.jacketmen.photosuit.TestSupport.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.dorrotix.jacketmen.photosuit.color.ColorPickerDialog;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor, its save and its exit, started as EarserActivity hands a photo on. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private EditingActivity activity;

    /** EditingActivity as EarserActivity starts it: suit 4 chosen, the photo in SharedData.bitmap. */
    static EditingActivity startEditor(Bitmap photo) {
        // The index is zero-based: 3 selects suit4, as the first test asserts.
        SharedData.index = 3;
        SharedData.bitmap = photo;
        // The editor's static state is set to a known starting point here, because it belongs to
        // the class rather than to any one activity instance.
        EditingActivity.cutPending = false;
        MatrixTouchListener.matrix.reset();
        SavedFilesFragment.savedPaths.clear();
        EditingActivity editor = Robolectric.buildActivity(EditingActivity.class).setup().get();
        idle();
        return editor;
    }

    static void idle() {
        // This advances the main looper by 100 ms of virtual time and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void start() {
        activity = startEditor(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
    }

    /** Where the matrix shown on the photo sends the point (x, y). */
    private float[] mapped(float x, float y) {
        float[] p = {x, y};
        // The image matrix is the one the touch gestures change, so mapping points through it
        // shows the translation, scale and rotation applied.
        activity.cropImage.getImageMatrix().mapPoints(p);
        return p;
    }

    private int suitClick(View tab, int position) {
        tab.performClick();
        assertEquals(View.VISIBLE, activity.galleryLayout.getVisibility());
        activity.suitGallery.performItemClick(null, position, 0);
        // The count returned is the size of that tab's gallery: 24 suits or 6 patterns in the
        // first test.
        return activity.suitGallery.getAdapter().getCount();
    }

    /** The picker from the dialog now showing: a touch on its spectrum, then OK. Returns the colour picked. */
    static int pickColour() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ColorPickerDialog);
        // The first child of the content frame is the picker's vertical layout. Its children are
        // the spectrum (0), the swatch (1) and OK (2), in the order the dialog adds them.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        View spectrum = root.getChildAt(0);
        // A touch at the centre gives x = y = 0.5, which is full saturation and value at a hue
        // near 180 degrees.
        spectrum.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, spectrum.getWidth() / 2f, spectrum.getHeight() / 2f));
        // The swatch's background already holds the touched colour before OK is pressed.
        int colour = ((ColorDrawable) root.getChildAt(1).getBackground()).getColor();
        root.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        return colour;
    }

    @Test
    public void editorShowsPhotoUnderSuitFollowsGesturesAndSwapsSuitAndBackground() {
        start();
        assertSame(SharedData.bitmap, ((BitmapDrawable) activity.cropImage.getDrawable()).getBitmap());
        assertEquals(R.drawable.suit4, shadowOf(activity.suitsImage.getDrawable()).getCreatedFromResId());

        View photo = activity.cropImage;
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60, 40));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 60, 40));
        // A one-finger drag from (10, 10) to (60, 40) moves the origin by (50, 30).
        assertEquals(50f, mapped(0, 0)[0], 0.01f);
        assertEquals(30f, mapped(0, 0)[1], 0.01f);
        // pinch from 100 px apart to 200 px: twice the size; then turn the fingers a quarter
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // The second pointer's index is shifted into the action, so (200, 100) goes down as
        // pointer 1, 100 px from the first finger.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        float[] a = mapped(0, 0), b = mapped(1, 0);
        // The fingers spread from 100 to 200 px apart, so the unit vector along x maps to length
        // 2.
        assertEquals(2f, b[0] - a[0], 0.01f);
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 150, 0, 150, 200));
        a = mapped(0, 0);
        b = mapped(1, 0);
        // The fingers stay 200 px apart but now lie on a vertical line, so the x unit vector turns
        // a quarter and keeps length 2.
        assertEquals(0f, b[0] - a[0], 0.01f);
        assertEquals(2f, Math.abs(b[1] - a[1]), 0.01f);

        // Gallery position 7 shows suit8, one more than the zero-based position, and choosing it
        // closes the gallery.
        assertEquals(24, suitClick(activity.suitButton, 7));
        assertEquals(R.drawable.suit8, shadowOf(activity.suitsImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.galleryLayout.getVisibility());

        // Pattern position 2 sets bg2, and position 0 opens the colour picker instead of a
        // drawable.
        assertEquals(6, suitClick(activity.patternButton, 2));
        assertEquals(R.drawable.bg2, shadowOf(EditingActivity.mainLayout.getBackground()).getCreatedFromResId());
        suitClick(activity.patternButton, 0);
        int colour = pickColour();
        assertEquals(colour, ((ColorDrawable) EditingActivity.mainLayout.getBackground()).getColor());
    }

    @Test
    public void galleryTabOffersCameraAndGalleryAndRunsTheCutFlow() {
        start();
        activity.galleryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_layout).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1888, camera.requestCode);
        // The camera is told to write to photoFile. Its result carries no data, so the cut flow
        // must take the file Uri from there.
        assertEquals(Uri.fromFile(EditingActivity.photoFile), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(CutingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Uri.fromFile(EditingActivity.photoFile), SharedImageUri.imageUri);
        // cutPending is raised once the editor hands a new photo to CutingActivity.
        assertTrue(EditingActivity.cutPending);

        activity.galleryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(0, pick.requestCode);
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // The picked content Uri is passed through unchanged as SharedImageUri.imageUri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(CutingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(picked, SharedImageUri.imageUri);
    }

    @Test
    public void cameraResultAfterRecreationReadsTheFileTheCameraWrote() throws Exception {
        SharedData.bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        // This test builds the activity itself rather than through startEditor, so no statics are
        // reset first.
        ActivityController<EditingActivity> controller = Robolectric.buildActivity(EditingActivity.class).setup();
        controller.get().galleryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_layout).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        Thread.sleep(5);

        // The screen is recreated while the camera app is open, then the result comes in.
        activity = controller.recreate().get();
        // The result is delivered to the recreated instance, which must still report the Uri the
        // first instance gave the camera.
        shadowOf(activity).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), SharedImageUri.imageUri);
    }

    @Test
    public void saveWritesTheJpegOpensShareAndListsIt() {
        start();
        activity.editToolbar.getMenu().performIdentifierAction(R.id.Save, 0);
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name))
                .listFiles((dir, name) -> name.matches("suits-\\d+\\.jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), share.getStringExtra("temp_savedPath"));
        // savedPaths is cleared in startEditor, so this entry can only come from this save.
        assertTrue(SavedFilesFragment.savedPaths.contains(saved[0].getAbsolutePath()));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNothing() {
        start();
        // delete succeeds only if the directory exists and is empty. Removing it makes the save
        // fail to write.
        assertTrue(activity.saveDirectory.delete());
        activity.editToolbar.getMenu().performIdentifierAction(R.id.Save, 0);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SavedFilesFragment.savedPaths.isEmpty());
    }

    @Test
    public void saveWithoutPhotoDoesNothing() {
        // With no photo the save writes nothing. The folder may not exist, so listFiles may return
        // null.
        activity = startEditor(null);
        activity.editToolbar.getMenu().performIdentifierAction(R.id.Save, 0);
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        assertTrue(saved == null || saved.length == 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SavedFilesFragment.savedPaths.isEmpty());
    }

    @Test
    public void backAsksToConfirmAndHomeFinishes() {
        start();
        EditingActivity.cutPending = true;
        activity.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(confirm).getMessage().toString());
        // The negative button only closes the dialog and the screen stays open.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Confirming the exit finishes the screen and clears cutPending.
        assertFalse(EditingActivity.cutPending);

        start();
        EditingActivity.cutPending = true;
        // The home item finishes at once, with no confirmation dialog, and also clears cutPending.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertFalse(EditingActivity.cutPending);
    }
}
