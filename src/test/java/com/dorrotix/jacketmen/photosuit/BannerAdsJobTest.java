package com.dorrotix.jacketmen.photosuit;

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

/** Job 18: online, a banner view goes into the banner frame of the main, eraser and share screens. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsJobTest {

    private static void assertBanner(Activity activity) {
        FrameLayout banner = (FrameLayout) activity.findViewById(R.id.banner);
        assertTrue(banner.getChildCount() > 0);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void bannerGoesIntoTheMainEraserAndShareScreens() throws Exception {
        assertBanner(TestSupport.startMainOnline());

        SharedData.bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        assertBanner(Robolectric.buildActivity(EarserActivity.class).setup().get());

        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "suits-1.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            SharedData.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Share_Activity.class)
                .putExtra("temp_savedPath", saved.getAbsolutePath());
        assertBanner(Robolectric.buildActivity(Share_Activity.class, intent).setup().get());
    }
}
