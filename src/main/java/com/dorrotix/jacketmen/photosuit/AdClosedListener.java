package com.dorrotix.jacketmen.photosuit;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
	final MainActivity activity;

	AdClosedListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Once the interstitial closes, the next one loads and the main layout is rebuilt.
	 */
	public final void onAdClosed() {
		activity.loadInterstitialAd();
		activity.setContentView(R.layout.activity_sgv);
		activity.initViews();
	}
}
