/*
 * Robolectric tests of MainActivity: the loading dialog when online, the tab strip following taps
 * and swipes and keeping its page through recreation, the drawer entries, offline behaviour, and
 * the exit dialog with featured-app tiles. setUp marks the network connected over wifi and resets
 * the static featuredApps and AppDataUtils.count, so a category choice shows up as a change from
 * -1. tearDown stops FeedServer. startedTarget reads the next launched intent, animate pumps
 * frames, and alpha reads a tab's text alpha, which marks the selected tab.
 */
package com.dorrotix.jacketmen.photosuit;

import static com.dorrotix.jacketmen.photosuit.TestSupport.startMainOnline;
import static com.dorrotix.jacketmen.photosuit.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotix.jacketmen.photosuit.navigation.Load_apps;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import appfeed.FeedServer;

/** The main screen, its tab strip, its drawer and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // The connectivity service outlives a test: start each one online.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        MainActivity.featuredApps.clear();
        // -1 means no category was chosen; drawer entries 0 to 5 set it to 0 to 5, and the offline
        // test expects it to stay -1.
        AppDataUtils.count = -1;
    }

    @After
    public void tearDown() {
        FeedServer.stop();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void goOffline() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    private static String startedTarget(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Activity intents carry a component, while store links carry only data, so a market URI
        // is returned as its string.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Draws frames so the pager's smooth scroll runs (Robolectric does not draw by itself). */
    private static void animate(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 steps of 16 ms give 640 ms of simulated time, drawing the tree each step so the
        // pager's scroll keeps advancing.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    private static int alpha(View tab) {
        // Tabs are TextViews; alpha 255 marks the selected tab and lower values the others.
        return Color.alpha(((TextView) tab).getCurrentTextColor());
    }

    @Test
    public void onlineLoadingDialogGivesWayToMainScreen() throws InterruptedException {
        // Only create runs, so the loading dialog is showing and the pager is not yet inflated.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertNull(main.findViewById(R.id.pager));
        // Two timer ticks queue up before the main looper runs. The first brings the main screen;
        // the second leaves it as it is.
        Thread.sleep(1300);
        // The remaining lifecycle steps run after the sleep, once both ticks are queued.
        controller.start().postCreate(null).resume();
        // Tasks run one at a time, stopping as soon as the first tick has built the screen.
        while (main.findViewById(R.id.pager) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        View pager = main.findViewById(R.id.pager);
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows the second tick did not inflate a new pager.
        assertSame(pager, main.findViewById(R.id.pager));
        RecyclerView suits = (RecyclerView) main.findViewById(R.id.card_recycler_view);
        assertTrue(suits != null && suits.isShown());
        assertEquals(24, suits.getAdapter().getItemCount());
        assertFalse(loading.isShowing());
        assertTrue(main.getSupportActionBar() != null);
        PagerSlidingTabStrip strip = (PagerSlidingTabStrip) main.findViewById(R.id.tabs);
        assertEquals(2, strip.tabsContainer.getChildCount());
        assertEquals("Suits", ((TextView) strip.tabsContainer.getChildAt(0)).getText().toString());
        assertEquals("View Files", ((TextView) strip.tabsContainer.getChildAt(1)).getText().toString());
        // Eight entries: six categories at positions 0 to 5, rate at 6, exit at 7, as the drawer
        // test below uses them.
        assertEquals(8, main.drawerList.getAdapter().getCount());
        // Online, the banner slot is visible; offline it is GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_place).getVisibility());
    }

    @Test
    public void tabTapAndSwipeMovePagerAndStripAndSurviveRecreation() {
        // Offline, the main screen comes at once with no loading dialog to wait through.
        goOffline();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PagerSlidingTabStrip strip = (PagerSlidingTabStrip) controller.get().findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        View root = controller.get().getWindow().getDecorView();

        strip.tabsContainer.getChildAt(1).performClick();
        animate(root);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, strip.currentPosition);
        assertTrue(alpha(strip.tabsContainer.getChildAt(1)) > alpha(strip.tabsContainer.getChildAt(0)));

        // Swipe right, slowly, over most of the page: back to page 0.
        float y = pager.getHeight() / 2f;
        // Ten moves 100 ms apart, each 9% of the width, carry the finger to 10 + 0.9·width over
        // about a second; moving slowly keeps the fling speed low, so the distance decides the
        // page.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE,
                    10 + i * pager.getWidth() * 0.09f, y, 0));
            // Halfway through the drag the strip already reports an offset, and tab 0's alpha has
            // risen above 102.
            if (i == 5) {
                assertTrue(strip.currentPositionOffset > 0f);
                assertTrue(alpha(strip.tabsContainer.getChildAt(0)) > 102);
            }
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP,
                10 + pager.getWidth() * 0.9f, y, 0));
        animate(root);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, strip.currentPosition);
        assertEquals(255, alpha(strip.tabsContainer.getChildAt(0)));
        assertTrue(alpha(strip.tabsContainer.getChildAt(1)) < 255);

        strip.tabsContainer.getChildAt(1).performClick();
        animate(root);
        // After recreation, page 1 and the strip's selected tab must come back.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        strip = (PagerSlidingTabStrip) controller.get().findViewById(R.id.tabs);
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
        assertEquals(1, strip.currentPosition);
        assertEquals(255, alpha(strip.tabsContainer.getChildAt(1)));
        assertTrue(alpha(strip.tabsContainer.getChildAt(0)) < 255);
    }

    @Test
    public void drawerEntriesOpenCategoriesStoreAndExitDialog() {
        MainActivity main = startMainOnline();
        // counts[p] is the AppDataUtils.count value drawer position p must set: 0→0, 1→3, 2→1,
        // 3→2, 4→4, 5→5.
        int[] counts = {0, 3, 1, 2, 4, 5};
        for (int position = 0; position < 6; position++) {
            main.drawerList.performItemClick(null, position, position);
            assertEquals(Load_apps.class.getName(), startedTarget(main));
            assertEquals(counts[position], AppDataUtils.count);
        }
        // Position 6 opens this app's own store page.
        main.drawerList.performItemClick(null, 6, 6);
        assertEquals("market://details?id=" + main.getPackageName(), startedTarget(main));
        // Online, exit shows a dialog instead of finishing.
        main.drawerList.performItemClick(null, 7, 7);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && exit.findViewById(R.id.exitImage) != null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineMainScreenComesAtOnceWithoutBannerSlot() {
        goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.pager) != null);
        assertEquals(View.GONE, main.findViewById(R.id.view_place).getVisibility());

        // Offline, a category entry shows an alert, starts nothing and leaves count at -1.
        main.drawerList.performItemClick(null, 2, 2);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(-1, AppDataUtils.count);

        // Offline, exit finishes the activity directly.
        main.drawerList.performItemClick(null, 7, 7);
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogShowsFeaturedTilesAndItsButtonsWork() throws Exception {
        FeedServer.start();
        MainActivity main = startMainOnline();
        // At least four apps are needed because the exit dialog fills four tiles.
        waitFor(() -> MainActivity.featuredApps.size() >= 4);
        File photo = File.createTempFile("suites", ".jpg");
        SuitsFragment.photoFile = photo;
        SavedFilesFragment.savedPaths.add("/sdcard/x.jpg");

        main.onBackPressed();
        assertFalse(photo.exists());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Recorded so the dialog shown after a cancel can be compared with it.
        int width = dialog.findViewById(R.id.linear442).getLayoutParams().width;
        FeedApp first = (FeedApp) MainActivity.featuredApps.get(0);
        FeedApp fourth = (FeedApp) MainActivity.featuredApps.get(3);
        assertEquals(first.getAppName(), ((TextView) dialog.findViewById(R.id.firstText)).getText().toString());
        assertEquals(fourth.getAppName(), ((TextView) dialog.findViewById(R.id.fourthText)).getText().toString());
        ImageView tile = (ImageView) dialog.findViewById(R.id.firstImage);
        // Tile images load asynchronously, so the test waits until the tile no longer shows
        // ic_stub.
        waitFor(() -> shadowOf(tile.getDrawable()).getCreatedFromResId() != R.drawable.ic_stub);
        tile.performClick();
        assertEquals(first.getAppUrl(), startedTarget(main));
        dialog.findViewById(R.id.fourthImage).performClick();
        assertEquals(fourth.getAppUrl(), startedTarget(main));

        // "More" opens Load_apps with count 4 and closes the dialog.
        dialog.findViewById(R.id.exitmore).performClick();
        assertEquals(Load_apps.class.getName(), startedTarget(main));
        assertEquals(4, AppDataUtils.count);
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitrate).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), startedTarget(main));
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without finishing the activity.
        dialog.findViewById(R.id.cancelImage).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Each dialog shown again after a cancel keeps the first one's size.
        assertEquals(width, dialog.findViewById(R.id.linear442).getLayoutParams().width);
        // Confirming exit finishes the activity and empties the saved paths.
        dialog.findViewById(R.id.exitImage).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(SavedFilesFragment.savedPaths.isEmpty());
    }
}
