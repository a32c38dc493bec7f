/*
 * Tests SuitsFragment inside MainActivity. A tap on a suit cell stores the cell's position in
 * SharedData.index and shows a chooser dialog. Its camera or gallery option starts a request for a
 * result, and an OK result puts the photo's Uri in SharedImageUri.imageUri and starts
 * CutingActivity. setUp runs offline, clears both statics, and finds the fragment among the
 * activity's fragments. The pick and assertOpensCutScreenOn helpers cover the tap and its outcome,
 * including a result that arrives after the activity was recreated and a cancelled camera.
 */
package com.dorrotix.jacketmen.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SuitsTest {
    private MainActivity activity;
    private SuitsFragment fragment;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SharedImageUri.imageUri = null;
        SharedData.index = -1;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If several SuitsFragments were present, the last one found wins. If none is present,
        // fragment stays null and every test fails on it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SuitsFragment) {
                fragment = (SuitsFragment) f;
            }
        }
    }

    /** Taps the grid's child at the given index, picks the chooser's option and returns the request sent. */
    private IntentForResult pick(int child, int option) {
        View cell = fragment.recyclerView.getChildAt(child);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // Fixed event times 0 and 50 ms are enough: the grid only needs a DOWN and an UP at the
        // same point to see a tap.
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap must have stored the cell's adapter position in SharedData.index before the
        // dialog is used.
        assertEquals(fragment.recyclerView.getChildAdapterPosition(cell), SharedData.index);
        // The option is picked by its view id inside the latest dialog, such as R.id.camera_layout
        // or R.id.gallery_layout.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // This takes the latest started-for-result intent, so each pick reads only its own
        // request.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void assertOpensCutScreenOn(Uri photo) {
        // Idling runs the work posted after the result before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CutingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(photo, SharedImageUri.imageUri);
    }

    @Test
    public void suitTap_cameraOrGallery_opensCutScreenOnThePhoto() {
        // The grid holds 24 suits.
        assertEquals(24, fragment.recyclerView.getAdapter().getItemCount());
        assertTrue(fragment.recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager);

        IntentForResult camera = pick(1, R.id.camera_layout);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(Uri.fromFile(SuitsFragment.photoFile), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The support library packs the fragment's index into the upper 16 bits of a request code
        // started from a fragment, so masking with 0xffff leaves the fragment's own code, 1888 for
        // the camera.
        assertEquals(1888, camera.requestCode & 0xffff);
        // receiveResult sends the result back through the activity to the fragment that asked for
        // it.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertOpensCutScreenOn(Uri.fromFile(SuitsFragment.photoFile));

        IntentForResult gallery = pick(0, R.id.gallery_layout);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        assertEquals(0, gallery.requestCode & 0xffff);
        // A gallery item Uri ending in id 7; the id only has to come back unchanged as
        // SharedImageUri.imageUri.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertOpensCutScreenOn(picked);
    }

    @Test
    public void cameraResultAfterRecreation_cutsTheFileTheCameraWrote() throws Exception {
        // The test opens its own MainActivity so it holds the controller needed for recreate();
        // the activity from setUp is not used.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment in the list is taken to be the SuitsFragment.
        fragment = (SuitsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        IntentForResult camera = pick(0, R.id.camera_layout);
        Uri written = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Thread.sleep(5);

        // The activity is recreated while the camera app is open, then the result comes in.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The result goes straight to the new instance with the original request code. The cut
        // screen must still receive the Uri the camera was told to write, although the fragment
        // that asked for it is gone.
        shadowOf(activity).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        assertOpensCutScreenOn(written);
    }

    @Test
    public void cancelledCamera_staysOnGrid() {
        IntentForResult camera = pick(0, R.id.camera_layout);
        // A cancelled capture must leave imageUri at the null set in setUp and start nothing after
        // the camera.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest start is still the camera's: no cut screen.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(SharedImageUri.imageUri);
    }
}
