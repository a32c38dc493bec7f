package com.dorrotix.jacketmen.photosuit.navigation;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View Holder for fast access of views & avoiding repeated findViewById() calls
 */

final class AppCardViewHolder {
	ImageView appImage;
	TextView appName;
	/**
	 * Set once at construction; the view fields are filled when getView inflates a new card.
	 */
	final AppCardAdapter adapter;

	AppCardViewHolder(final AppCardAdapter adapter) {
		this.adapter = adapter;
	}
}
