/*
 * Click handler that opens the second featured app's URL with a view intent. The check for at
 * least two entries keeps get(1) in range; a shorter or null list does nothing.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenSecondAppListener implements View.OnClickListener {
	final MainActivity activity;

	OpenSecondAppListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (MainActivity.featuredApps != null && MainActivity.featuredApps.size() >= 2) {
			activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((FeedApp) MainActivity.featuredApps.get(1)).getAppUrl())));
		}
	}
}
