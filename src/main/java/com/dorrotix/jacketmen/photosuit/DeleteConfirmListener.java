/*
 * Deletes the file at the activity's savedPath after confirmation. It then drops the path from the
 * saved list, passes the file to scanFile, shows a toast and closes the activity. If the delete
 * fails, only the dialog is dismissed.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final Share_Activity activity;

    DeleteConfirmListener(Share_Activity share_activity) {
        activity = share_activity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        File file = new File(activity.savedPath);
        // The path leaves the saved list only when the file is gone.
        if (file.delete()) {
            SavedFilesFragment.update(activity.savedPath, true);
            Share_Activity.scanFile(activity, file);
            Toast.makeText(activity.getApplicationContext(), "File deleted successfully", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        dialoginterface.dismiss();
    }
}
