/*
 * Checks that an online session puts an AdView into the banner frame of three screens. These are
 * the main screen, the eraser (given a blank photo in SharedData.bitmap) and the share screen
 * (given a real JPEG path).
 */
package com.dorrotix.jacketmen.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Online, a banner view goes into the banner frame of the main, eraser and share screens. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {

    private static void assertBanner(Activity activity) {
        FrameLayout banner = (FrameLayout) activity.findViewById(R.id.banner);
        assertTrue(banner.getChildCount() > 0);
        // Only the first child is checked, so a banner must be the frame's first view.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void bannerGoesIntoTheMainEraserAndShareScreens() throws Exception {
        assertBanner(TestSupport.startMainOnline());

        // The eraser screen reads its photo from this shared field, so it must be set before the
        // activity is built.
        SharedData.bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        ActivityController<EarserActivity> eraser = Robolectric.buildActivity(EarserActivity.class).setup();
        assertBanner(eraser.get());
        // Leaving the screen and coming back keeps one banner in the frame.
        eraser.pause().resume().pause().resume();
        assertEquals(1, ((FrameLayout) eraser.get().findViewById(R.id.banner)).getChildCount());

        // Share_Activity is given this path through the temp_savedPath extra, so the file must
        // exist and hold an image before it starts.
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "suits-1.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            SharedData.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Share_Activity.class)
                .putExtra("temp_savedPath", saved.getAbsolutePath());
        assertBanner(Robolectric.buildActivity(Share_Activity.class, intent).setup().get());
    }
}
