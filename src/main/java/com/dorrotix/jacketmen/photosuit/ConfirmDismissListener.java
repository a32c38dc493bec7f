/*
 * Dialog button handler for MainActivity that just closes the dialog.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ConfirmDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button bound to this listener closes the dialog.
        dialogInterface.dismiss();
    }
}
