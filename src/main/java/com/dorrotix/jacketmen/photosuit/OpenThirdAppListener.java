/*
 * Click handler that opens the third featured app's URL with a view intent. The check for at least
 * three entries keeps get(2) in range; a shorter or null list does nothing.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenThirdAppListener implements View.OnClickListener {
	final MainActivity activity;

	OpenThirdAppListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (MainActivity.featuredApps != null && MainActivity.featuredApps.size() >= 3) {
			activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((FeedApp) MainActivity.featuredApps.get(2)).getAppUrl())));
		}
	}
}
