/*
 * Dialog button handler for EditingActivity that only closes the dialog.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final EditingActivity activity;

    DismissDialogListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The button index is ignored, so every button bound here simply dismisses.
        dialog.dismiss();
    }
}
