/*
 * Exercises CutingActivity on a photo whose upper half is red and lower half is blue. A helper
 * opens the screen on a file or content Uri and checks that the shown photo is split at the view's
 * centre. Another helper draws a closed diamond with touch events, confirms the cut and answers
 * the feather dialog. It then checks the bitmap handed to the eraser through SharedData.bitmap. A
 * third test shows that a tap without an outline changes nothing.
 */
package com.dorrotix.jacketmen.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class CutTest {
    private File photo;

    @Before
    public void setUp() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Red above, blue below.
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        // The clip limits the blue fill to rows 150 to 299, so rows 0 to 149 stay red.
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 150, 200, 300);
        canvas.drawColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // This is cleared so that the bitmap checked after a cut can only be the one the cut
        // produced.
        SharedData.bitmap = null;
    }

    /** Opens CutingActivity as SuitsFragment does, on the photo in SharedImageUri; checks it shows the photo. */
    private CutingActivity open(Uri uri) {
        // CutingActivity reads the photo from this static, so it must be set before the activity
        // is built.
        SharedImageUri.imageUri = uri;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutingActivity.class);
        CutingActivity activity = Robolectric.buildActivity(CutingActivity.class, intent).setup().get();
        CropView view = activity.cropView;
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Pixels 20 px above and below the view's centre lie on either side of the red and blue
        // split, which shows the photo is drawn centred.
        assertEquals(Color.RED, shown.getPixel(view.getWidth() / 2, view.getHeight() / 2 - 20));
        assertEquals(Color.BLUE, shown.getPixel(view.getWidth() / 2, view.getHeight() / 2 + 20));
        return activity;
    }

    private static void touch(CropView view, int action, float x, float y) {
        // The down time and event time are both 0 and there are no meta keys; only the action and
        // position matter to CropView.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Outlines a diamond around the view's centre, confirms it from the toolbar and answers the feather dialog. */
    private static void cut(CutingActivity activity, int answer) {
        CropView view = activity.cropView;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // The four points form a diamond 80 px from the centre each way, and ACTION_UP returns to
        // the first point to close the outline.
        touch(view, MotionEvent.ACTION_DOWN, x, y - 80);
        touch(view, MotionEvent.ACTION_MOVE, x + 80, y);
        touch(view, MotionEvent.ACTION_MOVE, x, y + 80);
        touch(view, MotionEvent.ACTION_MOVE, x - 80, y);
        touch(view, MotionEvent.ACTION_UP, x, y - 80);
        activity.toolbar.getMenu().performIdentifierAction(R.id.crop, 0);
        // Idling runs the work the crop action posts, so the feather dialog is showing before a
        // button is pressed on it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.featherDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EarserActivity.class.getName(), next.getComponent().getClassName());
        // The eraser gets the outlined part only, transparent outside the outline.
        Bitmap cut = SharedData.bitmap;
        // The cut is a square half the screen width wide.
        int side = CutingActivity.screenWidth / 2;
        assertEquals(side, cut.getWidth());
        assertEquals(side, cut.getHeight());
        // The square's corner lies outside the diamond, so it must be transparent.
        assertEquals(Color.TRANSPARENT, cut.getPixel(0, 0));
        // A quarter of the way down the cut falls in the red half of the photo and three quarters
        // down falls in the blue half.
        assertEquals(Color.RED, cut.getPixel(side / 2, side / 4));
        assertEquals(Color.BLUE, cut.getPixel(side / 2, side * 3 / 4));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPhoto_outlinedAndFeathered_opensEraser() {
        cut(open(Uri.fromFile(photo)), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void galleryPhoto_resolvesContentUri_andCutsHardEdge() {
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // The provider answers any query with one row whose DATA column holds the test photo's
        // path. The content Uri therefore resolves to the same file the camera test uses.
        ShadowContentResolver.registerProviderInternal(uri.getAuthority(), new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
                cursor.addRow(new Object[] { photo.getPath() });
                return cursor;
            }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // The negative answer cuts without feathering, yet the same pixel checks must pass.
        cut(open(uri), DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void confirmWithoutOutline_leavesScreenAsItIs() {
        CutingActivity activity = open(Uri.fromFile(photo));
        // A tap encloses nothing.
        touch(activity.cropView, MotionEvent.ACTION_DOWN, 50, 50);
        touch(activity.cropView, MotionEvent.ACTION_UP, 50, 50);
        // cropBitmap returns null when the outline encloses no area.
        assertNull(activity.cropView.cropBitmap());

        activity.toolbar.getMenu().performIdentifierAction(R.id.crop, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // No feather dialog, no started activity and no finish show that the confirm action
        // returns early.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
