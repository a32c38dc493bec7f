package com.dorrotix.jacketmen.photosuit;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes only the clicked position to MainActivity.selectItem. The view and id are dropped.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	ItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		MainActivity.selectItem(activity, position);
	}
}
