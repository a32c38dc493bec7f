package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CameraOptionListener implements View.OnClickListener {
    final EditingActivity activity;
    private final Dialog dialog;

    CameraOptionListener(EditingActivity editingActivity, Dialog dialog) {
        this.activity = editingActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The capture app writes the full photo to photoFile. The URI is kept on the activity,
        // where the result handler can reach it.
        this.activity.cameraImageUri = Uri.fromFile(EditingActivity.photoFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", this.activity.cameraImageUri);
        intent.putExtra("return-data", true);
        // Request code 1888 tells camera results apart from gallery picks (0).
        this.activity.startActivityForResult(intent, 1888);
    }
}
