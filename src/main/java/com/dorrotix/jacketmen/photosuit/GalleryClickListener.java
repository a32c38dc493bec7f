package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class GalleryClickListener implements android.view.View.OnClickListener {
	final SuitsFragment fragment;
	private final Dialog dialog;

	GalleryClickListener(SuitsFragment suitsfragment, Dialog d) {

		fragment = suitsfragment;
		dialog = d;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		// Picks from the internal storage image collection. Request code 0 sends the result to the
		// gallery branch of onActivityResult.
		fragment.startActivityForResult(new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI), 0);

	}
}
