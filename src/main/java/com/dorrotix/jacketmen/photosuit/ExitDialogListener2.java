package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.view.View;

final class ExitDialogListener2 implements View.OnClickListener {
	private final Dialog dialog;
	final MainActivity activity;

	ExitDialogListener2(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Always finishes the activity. Only a showing dialog also clears savedPaths, and errors
	 * from that are ignored.
	 */
	public final void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			try {
				SavedFilesFragment.savedPaths.clear();
			} catch (Exception e) {
			}
			activity.finish();
		}
		activity.finish();
	}
}
