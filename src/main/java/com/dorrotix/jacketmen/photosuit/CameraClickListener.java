/*
 * Dismisses the photo-source dialog and starts a camera capture that writes into SuitsFragment's
 * static photoFile. Request code 1888 sends the result to the camera branch of onActivityResult,
 * which reads the same file. photoFile must already be set by onCreateView before a tap.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

final class CameraClickListener implements android.view.View.OnClickListener {
	final SuitsFragment fragment;
	private final Dialog dialog;

	CameraClickListener(SuitsFragment suitsfragment, Dialog d) {

		fragment = suitsfragment;
		dialog = d;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();

		fragment.photoUri = Uri.fromFile(SuitsFragment.photoFile);
		// Creating an intent with action as ACTION_IMAGE_CAPTURE.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Adding image saving path to intent.

		intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.photoUri);

		intent.putExtra("return-data", true);

		fragment.startActivityForResult(intent, 1888);
	}
}
