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
		// Picks from the shared storage image collection, where the user's photos are. Request
		// code 0 sends the result to the gallery branch of onActivityResult.
		fragment.startActivityForResult(new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);

	}
}
