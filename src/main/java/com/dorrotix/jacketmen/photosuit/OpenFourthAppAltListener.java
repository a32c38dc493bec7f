/*
 * Click handler that opens the fourth featured app's URL with a view intent. The check for at
 * least four entries keeps get(3) in range; a shorter or null list does nothing.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenFourthAppAltListener implements View.OnClickListener {
	final MainActivity activity;

	OpenFourthAppAltListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (MainActivity.featuredApps != null && MainActivity.featuredApps.size() >= 4) {
			activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((FeedApp) MainActivity.featuredApps.get(3)).getAppUrl())));
		}
	}
}
