/*
 * Opens the fourth entry of MainActivity.featuredApps with a VIEW intent on its app URL.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenFourthAppListener implements View.OnClickListener {
    final MainActivity activity;

    OpenFourthAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The size check keeps get(3) away from lists shorter than four. With no list or a short
        // list the click does nothing.
        if (MainActivity.featuredApps != null && MainActivity.featuredApps.size() >= 4) {
            this.activity.startActivity(
                    new Intent("android.intent.action.VIEW", Uri.parse(((FeedApp) MainActivity.featuredApps.get(3)).getAppUrl())));
        }
    }
}
