/*
 * Runs once the splash delay has elapsed. It starts MainActivity and then finishes the splash
 * screen, so Back does not return to it.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.os.Build;

final class SplashRunnable implements Runnable {

	final SplashScreen screen;

	SplashRunnable(SplashScreen splashScreen) {
		screen = splashScreen;
	}

	@Override
	public final void run() {
		// Every SDK level opens MainActivity.
		if(Build.VERSION.SDK_INT > 10  ){
			Intent intent = new Intent(screen, MainActivity.class);
			screen.startActivity(intent);
		}else{
			Intent intent = new Intent(screen, MainActivity.class);
			screen.startActivity(intent);
		}
		screen.finish();
	}
}
