/*
 * Click handler that dismisses the given dialog only when it exists and is showing; a null or
 * hidden dialog makes the click do nothing.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener2 implements View.OnClickListener {
	private final Dialog dialog;

	public final void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	final MainActivity activity;

	DismissDialogListener2(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
