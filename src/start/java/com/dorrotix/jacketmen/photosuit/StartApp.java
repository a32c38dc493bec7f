/*
 * Runs the app headless from the splash screen to the main screen in a single JUnit test under
 * Robolectric. It starts the feed server, drives the splash activity, then builds the main
 * activity from the intent the splash started. The server is stopped in a finally block even when
 * a step throws. show prints each screen's visible view tree to standard output and renders its
 * decor view into a PNG; print walks that tree recursively.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import appfeed.FeedServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (see README): starts the feed stand-in, launches SplashScreen under
 * Robolectric, follows it to the main screen, prints what each screen shows and saves a PNG of
 * each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        FeedServer.start();
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            show(splash);
            // Two seconds of virtual time on the main looper let the splash's queued work run, so
            // the activity it starts can be read next.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The main activity is built from the splash's own intent, so it receives whatever
            // that intent carries.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // online, the loading dialog waits for the interstitial stand-in, then the main layout comes
            long deadline = System.currentTimeMillis() + 15000;
            while (main.findViewById(R.id.pager) == null && System.currentTimeMillis() < deadline) {
                // Each pass advances 100 ms of virtual time and sleeps 20 ms of real time, so work
                // on other threads such as feed requests can finish. After 15 s of real time the
                // loop stops and the screen is shown as it stands.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // a second of frames lays out the pages and shows the featured apps the feed brings
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            show(main);
        } finally {
            FeedServer.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        // The bitmap takes the decor view's laid-out size, and the PNG is named after the activity
        // class, so each run overwrites the previous one.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void print(View view, String indent) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Names are looked up only for ids whose top byte is 0x7f, the app's own resource package;
        // other ids are printed without a name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
