/*
 * Tests that MainActivity reads a featured-apps feed from the local FeedServer into static lists.
 * Those lists live on Load_apps, MainActivity and SharedData and keep their contents across tests,
 * so reset empties them before each test. stopFeed stops the server after each test. One test
 * starts the server and checks the parsed entries; the other never starts it and expects the lists
 * to stay empty.
 */
package com.dorrotix.jacketmen.photosuit;

import static com.dorrotix.jacketmen.photosuit.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrotix.jacketmen.photosuit.navigation.Load_apps;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appfeed.FeedServer;

/** The main screen reads the featured apps feed (stand-in server on feed_base_url). */
@RunWith(RobolectricTestRunner.class)
public class FeaturedAppsTest {

    @Before
    public void reset() {
        // The Load_apps lists are replaced with new empty lists, while the other two lists are
        // cleared in place.
        Load_apps.primaryApps = new ArrayList<>();
        Load_apps.secondaryApps = new ArrayList<>();
        MainActivity.featuredApps.clear();
        SharedData.apps.clear();
    }

    @After
    public void stopFeed() {
        FeedServer.stop();
    }

    @Test
    public void mainScreenFillsFeaturedAppsFromFeed() throws Exception {
        FeedServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();

        // The feed is read off the test thread, so the test polls until entries arrive.
        waitFor(() -> MainActivity.featuredApps.size() >= 4);

        // featured.xml holds 6 apps; both parsers read it, so SharedData.apps holds them twice
        assertEquals(6, MainActivity.featuredApps.size());
        FeedApp first = (FeedApp) MainActivity.featuredApps.get(0);
        assertEquals("Suit Studio", first.getAppName());
        assertEquals("http://127.0.0.1:8089/img/app1.png", first.getImgUrl());
        assertEquals("market://details?id=appfeed.suitstudio", first.getAppUrl());
        assertEquals(12, SharedData.apps.size());
        // With six apps read twice, index 6 is the first entry of the second copy.
        assertEquals("Suit Studio", ((FeedApp) SharedData.apps.get(6)).getAppName());
    }

    @Test
    public void feedDownLeavesFeaturedAppsEmpty() throws Exception {
        // No FeedServer.start here, so the feed cannot be reached.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // the layout comes once the ad stand-in closes; the feed read then fails
        waitFor(() -> activity.drawerList != null);
        // The pause gives the failing read time to finish; idle then runs whatever it posted back
        // to the main looper.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.drawerList != null);
        assertEquals(0, MainActivity.featuredApps.size());
        assertEquals(0, SharedData.apps.size());
    }
}
