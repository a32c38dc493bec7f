/*
 * Dialog button handler for MainActivity that only dismisses the dialog.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class MainDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button closes the dialog.
        dialogInterface.dismiss();
    }
}
