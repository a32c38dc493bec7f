/*
 * Shows a splash layout and hands over to SplashRunnable after two seconds.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 21, the title bar is removed and the window goes full screen.
        if (Build.VERSION.SDK_INT < 21) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // If the layout fails, the exception is dropped and the delayed task is never posted.
        try {
            setContentView(R.layout.splashlayout);
            new Handler().postDelayed(new SplashRunnable(this), 2000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Back presses are ignored, so the splash can't be closed early.
     */
    @Override
    public void onBackPressed() {
    }
}
