/*
 * Stores the tapped suit's position in SharedData.index, and only then opens the fragment's
 * camera-or-gallery dialog.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class SuitClickListener implements ItemClickCallback {

	final SuitsFragment fragment;

	SuitClickListener(SuitsFragment suitsfragment) {
		fragment = suitsfragment;
	}

	@Override
	public final void onClick(View view, int i) {
		SharedData.index = i;
		fragment.createDialog();
	}
}
