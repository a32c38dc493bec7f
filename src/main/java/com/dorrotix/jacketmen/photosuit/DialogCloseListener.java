/*
 * Click handler that closes a given Dialog shown by MainActivity.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    DialogCloseListener(MainActivity mainActivity, Dialog exitDialog) {
        this.activity = mainActivity;
        this.dialog = exitDialog;
    }

    @Override
    public final void onClick(View view) {
        // The null and isShowing checks make a click on a missing or already closed dialog do
        // nothing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
