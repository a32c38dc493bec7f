/*
 * Click handler that opens the first featured app's URL with a view intent. When featuredApps is
 * null or empty, the click does nothing, which keeps get(0) in range.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenFirstAppAltListener implements View.OnClickListener {
	final MainActivity activity;

	OpenFirstAppAltListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (MainActivity.featuredApps != null && MainActivity.featuredApps.size() > 0) {
			activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((FeedApp) MainActivity.featuredApps.get(0)).getAppUrl())));
		}
	}
}
