package com.dorrotix.jacketmen.photosuit;

import static com.dorrotix.jacketmen.photosuit.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen on a saved JPEG. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The Robolectric application, used for the package manager, system services and the record of
     * sent broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The JPEG written in setUp; its absolute path is what the screen receives and what the
     * assertions compare against.
     */
    private File saved;

    /** Writes a w x h JPEG into the app's folder on external storage, where the editor saves. */
    static File savedJpeg(String name, int w, int h) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap compressed at quality 90; only its size matters, and
            // shows() checks it later. try-with-resources closes the stream before the file is
            // returned, so readers see the whole file.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * True only when the view holds a BitmapDrawable of exactly w by h. A null drawable or any
     * other Drawable type gives false, so callers can poll this inside waitFor until an image has
     * loaded.
     */
    static boolean shows(ImageView view, int w, int h) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == w
                && ((BitmapDrawable) d).getBitmap().getHeight() == h;
    }

    @Before
    public void setUp() throws Exception {
        // SharedData.apps is static and outlives a test, so it is reset here; otherwise apps
        // loaded by an earlier test would change the count checked against the more-apps grid.
        SharedData.apps = new ArrayList();
        SavedFilesFragment.savedPaths.clear();
        saved = savedJpeg("suits-1.jpg", 480, 640);
        // After this call savedPaths contains the path, as the offline test asserts after
        // answering No.
        SavedFilesFragment.update(saved.getAbsolutePath(), false);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails. FeedServer.stop does nothing when the server was never
        // started, as in the offline test.
        appfeed.FeedServer.stop();
    }

    /** An installed app with this label that takes ACTION_SEND image/*. */
    private void installSharingApp(String label, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), info);
    }

    private ActivityController<Share_Activity> openShare() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // once this returns.
        Intent intent = new Intent(app, Share_Activity.class).putExtra("temp_savedPath", saved.getAbsolutePath());
        return Robolectric.buildActivity(Share_Activity.class, intent).setup();
    }

    @Test
    public void shareScreenShowsSharesOpensAppsSetsWallpaperAndDeletes() throws Exception {
        // The main screen loads the feed's apps, as before any save.
        appfeed.FeedServer.start();
        // The main screen fills SharedData.apps from the feed on its own threads; waitFor runs the
        // looper for up to 15 s until at least one app is there.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SharedData.apps.size() > 0);

        installSharingApp("WhatsApp", "com.whatsapp");
        installSharingApp("Facebook", "com.facebook.katana");

        Share_Activity share = openShare().get();
        ImageView preview = (ImageView) share.findViewById(R.id.showimg);
        // The preview is checked at once and again after 2 s of looper time, so a delayed task
        // that replaced or cleared the image would fail the second check.
        assertTrue(shows(preview, 480, 640));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(shows(preview, 480, 640));

        // Share grid: the matching apps, then "More".
        GridView shareGrid = (GridView) share.findViewById(R.id.gridView);
        // Three cells: the two apps installed above plus the "More" entry. Facebook comes first
        // although WhatsApp was installed first.
        assertEquals(3, shareGrid.getAdapter().getCount());
        assertEquals("Facebook", ((AppInfo) shareGrid.getAdapter().getItem(0)).getAppName());
        assertEquals("WhatsApp", ((AppInfo) shareGrid.getAdapter().getItem(1)).getAppName());
        assertEquals("More", ((AppInfo) shareGrid.getAdapter().getItem(2)).getAppName());
        // The click goes to the shareicon view inside the cell rather than to the cell itself. The
        // expected intent is a direct ACTION_SEND to the Facebook package, carrying the file's Uri
        // as the stream.
        shareGrid.getChildAt(0).findViewById(R.id.shareicon).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Cell 2 is "More": it opens a chooser whose wrapped intent carries the same file Uri.
        shareGrid.getChildAt(2).findViewById(R.id.shareicon).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), inner.getParcelableExtra(Intent.EXTRA_STREAM));

        // More-apps grid: the feed's apps; a tap opens the app's page.
        GridView appGrid = (GridView) share.findViewById(R.id.appgrid);
        // The more-apps grid is shown and given an adapter asynchronously, so the test waits. It
        // then holds one cell per feed app.
        waitFor(() -> appGrid.getVisibility() == View.VISIBLE && appGrid.getAdapter() != null);
        assertEquals(SharedData.apps.size(), appGrid.getAdapter().getCount());
        appGrid.performItemClick(appGrid.getAdapter().getView(0, null, appGrid), 0, 0);
        Intent page = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(((FeedApp) SharedData.apps.get(0)).getAppUrl(), page.getDataString());

        // Menu: set wallpaper.
        shadowOf(share).clickMenuItem(R.id.setwall);
        assertEquals("Wallpaper Successfully Updated....", ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps the bitmap set for FLAG_SYSTEM, so a non-null bitmap
        // shows the image was applied.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Menu: delete, Yes.
        shadowOf(share).clickMenuItem(R.id.delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the Yes handler before the file, savedPaths and the
        // broadcast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertFalse(SavedFilesFragment.savedPaths.contains(saved.getAbsolutePath()));
        // The latest broadcast, taken at index size - 1, must be a media-scanner request for the
        // deleted file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertTrue(share.isFinishing());
    }

    /** Offline the more-apps grid stays hidden; delete's No keeps all; the screen closes once its file is gone. */
    @Test
    public void offlineNoKeepsFileAndScreenClosesWhenFileDisappears() throws Exception {
        // A null active network makes the device look offline to the screen.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // One dummy app is added so the list is not empty; the grid must then stay GONE because
        // the device is offline, not because there is nothing to show.
        SharedData.apps.add(new FeedApp());
        ActivityController<Share_Activity> controller = openShare();
        Share_Activity share = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, share.findViewById(R.id.appgrid).getVisibility());

        shadowOf(share).clickMenuItem(R.id.delete);
        // The negative (No) button must leave the file, its savedPaths entry and the screen
        // untouched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.exists());
        assertTrue(SavedFilesFragment.savedPaths.contains(saved.getAbsolutePath()));
        assertFalse(share.isFinishing());

        // The file is deleted behind the screen's back. Within one second of looper time the
        // screen's repeating check should notice and finish it.
        assertTrue(saved.delete());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(share.isFinishing());
        // Once the screen is gone, its check no longer reposts itself.
        controller.pause().stop().destroy();
        // After destroy, refreshTask must no longer be queued on the screen's handler, so the
        // check stops reposting itself.
        assertFalse(share.handler.hasCallbacks(share.refreshTask));
    }
}
