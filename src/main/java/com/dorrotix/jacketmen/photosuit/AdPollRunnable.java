/*
 * Runs on the handler after each AdPollTask tick: it shows the interstitial once loaded and stops
 * the timer, or stops waiting at tick ten without an ad.
 */
package com.dorrotix.jacketmen.photosuit;

final class AdPollRunnable implements Runnable {
	final AdPollTask task;

	AdPollRunnable(AdPollTask task) {
		this.task = task;
	}

	public final void run() {
		if (task.activity.interstitialAd.isLoaded()) {
			task.activity.interstitialAd.show();
			if (task.activity.timer != null) {
				task.activity.timer.cancel();
				task.activity.timer = null;
				task.activity.loadingDialog.dismiss();
			}
		} else if (task.activity.tickCount == 10) {
			// Stop waiting for the ad after ten ticks and show the main layout
			task.activity.timer.cancel();
			task.activity.timer = null;
			task.activity.loadingDialog.dismiss();
			task.activity.setContentView(R.layout.activity_sgv);
			task.activity.initViews();
			// The reset lets the next wait count from zero again.
			task.activity.tickCount = 0;
		}
	}
}
