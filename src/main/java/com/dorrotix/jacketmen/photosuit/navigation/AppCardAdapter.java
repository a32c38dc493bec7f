/*
 * Shows four fixed cards, each an image and a name taken from the same position in the shared
 * Load_apps.secondaryApps list. Each card is inflated from a layout, sized from the host's screen
 * width, and filled through the host's image loader. Its view holder is stored as the view's tag.
 */
package com.dorrotix.jacketmen.photosuit.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotix.jacketmen.photosuit.R;

/**
 * Adapter which displays app cards with image and name
 */
final class AppCardAdapter extends BaseAdapter {
	@Override
	public final int getCount() {
		// The count is fixed at four whatever the list size. getView only reads the list when it
		// holds at least four entries, so positions 0 to 3 are always in range there.
		return 4;
	}

	@Override
	public final Object getItem(final int i) {
		return i;
	}

	@Override
	public final long getItemId(final int i) {
		return i;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			convertView = this.loadApps.getLayoutInflater().inflate(R.layout.appincardview, parent, false);
			final AppCardViewHolder viewHolder = new AppCardViewHolder(this);
			viewHolder.appImage = (ImageView) convertView.findViewById(R.id.appimage);
			// The image is a square one third of the screen width, e.g. a 1080 px wide screen
			// gives a 360 by 360 image.
			viewHolder.appImage.getLayoutParams().width = this.loadApps.screenWidth / 3;
			viewHolder.appImage.getLayoutParams().height = this.loadApps.screenWidth / 3;
			viewHolder.appName = (TextView) convertView.findViewById(R.id.appname);
			// When the list is null or has fewer than four entries, the card keeps the layout's
			// default image and text.
			if (Load_apps.secondaryApps != null && Load_apps.secondaryApps.size() >= 4) {
				this.loadApps.imageLoader.DisplayImage(Load_apps.secondaryApps.get(position).getImgUrl().toString(), viewHolder.appImage);
				viewHolder.appName.setText(Load_apps.secondaryApps.get(position).getAppName());
			}
			convertView.setTag(viewHolder);
		} else {
			// a recycled view is returned unchanged
			convertView.getTag();
		}
		return convertView;
	}

	final Load_apps loadApps;

	AppCardAdapter(final Load_apps loadApps) {
		this.loadApps = loadApps;
	}
}
