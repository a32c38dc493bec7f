package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Dialog choice that crops with feathering turned off, then opens the eraser screen.
 */
final class FeatherDisableListener implements android.content.DialogInterface.OnClickListener
{
	final CutingActivity activity;

	FeatherDisableListener(CutingActivity cuttingactivity)
	{
		this.activity = cuttingactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.cropView.setFeater(false);
		activity.croppedBitmap = activity.cropView.cropBitmap();
		if (activity.croppedBitmap != null)
		{
			Intent intent = new Intent(activity.getApplicationContext(), EarserActivity.class);
			activity.startActivity(intent);
			// The cut is read back from its file and scaled to a square half the screen width, for
			// example 540×540 when screenWidth is 1080.
			SharedData.bitmap = BitmapFactory.decodeFile(activity.cropView.getUrl());
			SharedData.bitmap = Bitmap.createScaledBitmap(SharedData.bitmap, CutingActivity.screenWidth / 2, CutingActivity.screenWidth / 2, true);
			activity.finish();
		}
		// The dialog is dismissed whether or not cropping returned a bitmap.
		activity.featherDialog.dismiss();
	}
}
