/*
 * Click handler of MainActivity's exit dialog: it closes the dialog, clears SavedFilesFragment's
 * static path list and finishes the activity.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.view.View;

final class ExitDialogListener implements View.OnClickListener {
    final MainActivity activity;
    private final Dialog dialog;

    ExitDialogListener(MainActivity mainActivity, Dialog exitDialog) {
        this.activity = mainActivity;
        this.dialog = exitDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            try {
                // Exceptions from clearing the list are ignored so the exit still goes ahead.
                SavedFilesFragment.savedPaths.clear();
            } catch (Exception e) {
            }
            this.activity.finish();
        }
        // Runs even when the dialog is null or hidden, so each click finishes the activity.
        this.activity.finish();
    }
}
