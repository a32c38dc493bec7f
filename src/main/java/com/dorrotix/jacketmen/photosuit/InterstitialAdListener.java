/*
 * When the interstitial ad is closed, requests the next ad and rebuilds MainActivity's screen from
 * the activity_sgv layout via initViews().
 */
package com.dorrotix.jacketmen.photosuit;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.loadInterstitialAd();
        this.activity.setContentView(R.layout.activity_sgv);
        this.activity.initViews();
    }
}
