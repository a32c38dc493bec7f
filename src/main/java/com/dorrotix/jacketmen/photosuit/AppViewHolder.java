/*
 * Caches one grid cell's views, so a recycled cell is rebound without calling findViewById again.
 */
package com.dorrotix.jacketmen.photosuit;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class AppViewHolder {
	ImageView icon;
	TextView name;
	RelativeLayout root;
	final Share_Activity activity;

	AppViewHolder(Share_Activity share_activity) {
		activity = share_activity;
	}
}
