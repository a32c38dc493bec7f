/*
 * Drives the View Files tab of MainActivity under Robolectric with no network and a fresh
 * Universal Image Loader before each test. JPEGs written with ShareTest.savedJpeg should appear as
 * a staggered grid of portrait images, and a tap on a cell opens Share_Activity with that file's
 * path. With no saved files the grid is GONE and a placeholder image is VISIBLE.
 */
package com.dorrotix.jacketmen.photosuit;

import static com.dorrotix.jacketmen.photosuit.ShareTest.savedJpeg;
import static com.dorrotix.jacketmen.photosuit.ShareTest.shows;
import static com.dorrotix.jacketmen.photosuit.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The View Files tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareViewFilesTest {

    @Before
    public void setUp() {
        // Universal Image Loader is a process-wide singleton bound to an earlier test's app.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // The active network is set to null, so each test runs with the device offline.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text, ignoring case;
     * it returns null when none matches. The loop condition checks instanceof on every pass, so a
     * view that is not a ViewGroup skips the loop.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static MainActivity openViewFilesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its visible label, not by an id; if the label were absent, withText
        // would return null and the click would throw. Idling afterwards lets the tab switch and
        // its fragment run.
        withText(main.findViewById(R.id.tabs), "View Files").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void viewFilesShowsSavedJpegsAndTapOpensShare() throws Exception {
        // Two 40 by 60 portrait files, so each cell should show a 40 by 60 bitmap.
        savedJpeg("suits-1.jpg", 40, 60);
        savedJpeg("suits-2.jpg", 40, 60);
        MainActivity main = openViewFilesTab();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.card_recycler_view2);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(grid.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // Images are decoded away from the main thread, so the test polls until both cells show
        // their bitmaps.
        waitFor(() -> grid.getChildCount() == 2
                && shows((ImageView) grid.getChildAt(0).findViewById(R.id.img_android1), 40, 60)
                && shows((ImageView) grid.getChildAt(1).findViewById(R.id.img_android1), 40, 60));
        View image = grid.getChildAt(1).findViewById(R.id.img_android1);
        // Height greater than width shows the cell keeps the portrait shape of the 40 by 60 image.
        assertTrue(image.getHeight() > image.getWidth());

        View cell = grid.getChildAt(1);
        // The cell's centre in the grid's own coordinates. A DOWN there and an UP 50 ms later form
        // a tap for the RecyclerView's touch handling.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), intent.getComponent().getClassName());
        // The extra must be the savedPaths entry at the tapped cell's adapter position, which need
        // not equal its child index 1.
        assertEquals(SavedFilesFragment.savedPaths.get(grid.getChildAdapterPosition(cell)), intent.getStringExtra("temp_savedPath"));
    }

    @Test
    public void noSavedFilesShowsPlaceholder() {
        MainActivity main = openViewFilesTab();
        assertEquals(View.GONE, main.findViewById(R.id.card_recycler_view2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image).getVisibility());
    }
}
