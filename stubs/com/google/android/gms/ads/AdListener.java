// Stand-in for Google's ads SDK (not rebuilt here): the ad event callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
