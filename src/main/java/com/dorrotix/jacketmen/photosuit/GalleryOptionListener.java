package com.dorrotix.jacketmen.photosuit;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class GalleryOptionListener implements View.OnClickListener {
    final EditingActivity activity;
    private final Dialog dialog;

    GalleryOptionListener(EditingActivity editingActivity, Dialog dialog) {
        this.activity = editingActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Picks from the shared storage images, where the user's photos are. Request code 0
        // separates this result from the camera's 1888.
        this.activity.startActivityForResult(new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
    }
}
