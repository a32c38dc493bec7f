package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final EditingActivity activity;

    ExitConfirmListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // isRunning is static, so finishing the activity alone would leave it true.
        EditingActivity.isRunning = false;
        this.activity.finish();
        dialogInterface.dismiss();
    }
}
