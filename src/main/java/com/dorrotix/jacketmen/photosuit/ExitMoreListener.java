package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorrotix.jacketmen.photosuit.navigation.Load_apps;

/**
 * The exit dialog's "more" button: opens Load_apps on the More Apps category, as the drawer does.
 */
final class ExitMoreListener implements View.OnClickListener {
	private final Dialog dialog;

	public final void onClick(View v) {
		AppDataUtils.count = 4;
		activity.startActivity(new Intent(activity, Load_apps.class));
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	final MainActivity activity;

	ExitMoreListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
