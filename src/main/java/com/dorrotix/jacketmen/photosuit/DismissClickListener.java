/*
 * Closes the dialog whose button was pressed and has no other effect, so the activity and its file
 * stay as they were.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final Share_Activity activity;

    DismissClickListener(Share_Activity share_activity) {
        activity = share_activity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
