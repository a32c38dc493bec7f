package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final EditingActivity activity;

    ExitConfirmListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cutPending is static, so finishing the activity alone would leave it true.
        EditingActivity.cutPending = false;
        this.activity.finish();
        dialogInterface.dismiss();
    }
}
