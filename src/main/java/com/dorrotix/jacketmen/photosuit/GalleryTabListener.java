package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class GalleryTabListener implements View.OnClickListener {
    final EditingActivity activity;

    GalleryTabListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Highlights the gallery tab. Any open suit or pattern panel is hidden before createDialog
        // runs.
        this.activity.disable();
        this.activity.galleryText.setTextColor(Color.parseColor("#FFFFFF"));
        this.activity.galleryButton.setBackgroundResource(R.drawable.gallery_on);
        if (this.activity.galleryLayout.isShown()) {
            this.activity.galleryLayout.setVisibility(View.GONE);
        }
        this.activity.createDialog();
    }
}
