/*
 * Tests Load_apps, the More apps screen, which shows a primary and a secondary list for the
 * category in the static AppDataUtils.count, read from the local FeedServer feeds. reset empties
 * the static app lists before each test, and stopFeed stops the server after it. openCategory sets
 * the category, opens the screen and waits until the secondary list has an adapter. The tests
 * cover category 2 (names, list heights, images and a tap), category 4 (cards filled from the
 * primary feed), a server that is not running, and a feed cut off part-way, parsed directly by
 * PrimaryAppXmlParser.
 */
package com.dorrotix.jacketmen.photosuit.navigation;

import static com.dorrotix.jacketmen.photosuit.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotix.jacketmen.photosuit.AppDataUtils;
import com.dorrotix.jacketmen.photosuit.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appfeed.FeedServer;

/** The More apps screen (Load_apps) for the category in AppDataUtils.count. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Before
    public void reset() {
        // Both lists are static, so apps from an earlier test would otherwise show up in the next
        // screen.
        Load_apps.primaryApps = new ArrayList<>();
        Load_apps.secondaryApps = new ArrayList<>();
    }

    @After
    public void stopFeed() {
        // Safe to call in every test, since FeedServer.stop does nothing when the server was not
        // started.
        FeedServer.stop();
    }

    private static Load_apps openCategory(int count) throws InterruptedException {
        AppDataUtils.count = count;
        Load_apps screen = Robolectric.buildActivity(Load_apps.class).setup().get();
        // The lists are filled after the feeds are read off the main thread. The extra idle lets
        // the rows be laid out before tests read child views.
        waitFor(() -> screen.secondaryListView.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Reads the name shown in child row i, so only rows that have been laid out can be read.
     */
    private static String name(ListView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.appname)).getText().toString();
    }

    private static Bitmap image(ListView list, int i) {
        Drawable d = ((ImageView) list.getChildAt(i).findViewById(R.id.appimage)).getDrawable();
        // Null unless the row shows a BitmapDrawable, so a waitFor on it stays false until a
        // decoded image is in place.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    @Test
    public void categoryShowsBothListsWithNamesImagesAndOpensApp() throws Exception {
        FeedServer.start();
        Load_apps screen = openCategory(2);
        ListView primary = screen.primaryListView;
        ListView secondary = screen.secondaryListView;

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Category 2's primary feed has five apps, from Police Suit to Kids Suit, and its
        // secondary feed has four, from Cowboy Suit to Smart Man Suit.
        assertEquals(5, primary.getAdapter().getCount());
        assertEquals(5, primary.getChildCount());
        assertEquals("Police Suit", name(primary, 0));
        assertEquals("Kids Suit", name(primary, 4));
        assertEquals(4, secondary.getChildCount());
        assertEquals("Cowboy Suit", name(secondary, 0));
        assertEquals("Smart Man Suit", name(secondary, 3));
        // getListViewSize: each list is as tall as its rows
        int row = primary.getChildAt(0).getHeight();
        assertTrue(row > 0);
        // Each list's height is rows times (row height plus divider). For example, a 50 px row
        // with a 2 px divider gives 5 * 52 = 260 for the primary list and 4 * 52 = 208 for the
        // secondary.
        assertEquals(5 * (row + primary.getDividerHeight()), primary.getLayoutParams().height);
        assertEquals(4 * (row + secondary.getDividerHeight()), secondary.getLayoutParams().height);

        // the images named by the feed replace the stub: Police Suit has app3.png, Cowboy Suit app8.png
        waitFor(() -> image(primary, 0) != null && image(primary, 0).getWidth() == 96
                && image(secondary, 0) != null && image(secondary, 0).getWidth() == 96);
        // The pixel colours are those of the PNG files the feed names, which shows the downloaded
        // images replaced the stub.
        assertEquals(Color.rgb(67, 160, 71), image(primary, 0).getPixel(2, 2));
        assertEquals(Color.rgb(109, 76, 65), image(secondary, 0).getPixel(2, 2));

        // Secondary row 1 is Pathani Suit. FeedServer lowercases the name and drops its spaces to
        // build the URL, giving appfeed.pathanisuit.
        secondary.performItemClick(secondary.getChildAt(1), 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=appfeed.pathanisuit", opened.getDataString());
    }

    @Test
    public void moreAppsCategoryFillsCardsFromPrimaryFeedBeyondFourth() throws Exception {
        FeedServer.start();
        Load_apps screen = openCategory(4);

        // count 4 reads only the primary feed (8 apps); cards show its apps 5 to 8
        assertEquals(8, screen.primaryListView.getAdapter().getCount());
        // Category 4's primary feed has eight apps; the four cards take apps 5 to 8, so the
        // secondary list's first and last names are Text On Photo and Beauty Cam.
        assertEquals(4, Load_apps.secondaryApps.size());
        assertEquals("Text On Photo", name(screen.secondaryListView, 0));
        assertEquals("Beauty Cam", name(screen.secondaryListView, 3));
    }

    @Test
    public void feedDownOpensScreenWithEmptyLists() throws Exception {
        // No FeedServer is started in this test, so every feed request fails. The screen must
        // still open with its progress dialog closed.
        Load_apps screen = openCategory(0);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, screen.primaryListView.getAdapter().getCount());
        // With no rows, the computed list height is 0.
        assertEquals(0, screen.primaryListView.getLayoutParams().height);
        // the four cards keep their empty defaults, and a tap on one opens nothing
        assertEquals("", name(screen.secondaryListView, 0));
        screen.secondaryListView.performItemClick(screen.secondaryListView.getChildAt(0), 0, 0);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cutOffFeedKeepsAppsReadBeforeTheBreak() throws Exception {
        // A temporary feed that stops in the middle of the second app, with no closing tags.
        File feed = File.createTempFile("feed", ".xml");
        Files.write(feed.toPath(), ("<apps><app><image>i1</image><name>One</name><url>u1</url></app>"
                + "<app><image>i2</image><name>Two</name>").getBytes("UTF-8"));

        // parseXmlData takes a URL string, so a file: URI works as well as http. The broken input
        // must not make it throw.
        new PrimaryAppXmlParser().parseXmlData(feed.toURI().toString());

        // Only the complete first app is kept, with its name and URL; the unfinished second one is
        // dropped.
        assertEquals(1, Load_apps.primaryApps.size());
        assertEquals("One", Load_apps.primaryApps.get(0).getAppName());
        assertEquals("u1", Load_apps.primaryApps.get(0).getAppUrl());
    }
}
