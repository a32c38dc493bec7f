package com.dorrotix.jacketmen.photosuit;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
	final MainActivity_9 activity;

	AdClosedListener(MainActivity_9 activity2) {
		activity = activity2;
	}

	/**
	 * Once the interstitial closes, the state is reset and the main layout rebuilt.
	 */
	public final void onAdClosed() {
		activity.resetState();
		activity.setContentView(R.layout.activity_sgv_9);
		activity.initViews();
	}
}
