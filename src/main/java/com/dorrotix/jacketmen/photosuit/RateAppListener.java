/*
 * Click handler that opens a market details URI built from this app's package name, then cancels
 * the dialog if it is showing. If starting the activity throws, the exception is swallowed and the
 * dialog stays open.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateAppListener implements View.OnClickListener {
	private final Dialog dialog;

	public final void onClick(View v) {
		try {
			activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
			if (dialog != null && dialog.isShowing()) {
				dialog.cancel();
			}
		} catch (Exception e) {
		}
	}

	final MainActivity activity;

	RateAppListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
