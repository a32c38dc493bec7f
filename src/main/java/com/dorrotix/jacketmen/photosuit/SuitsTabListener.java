/*
 * Toggles the suit gallery of EditingActivity on the same galleryLayout and suitGallery as
 * PatternTabListener. A closed strip is opened with suitIds, and an open strip holding patterns is
 * switched to suits. An open strip holding suits only gets disable(), with suitsShown cleared.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class SuitsTabListener implements View.OnClickListener {
    final EditingActivity activity;

    SuitsTabListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.galleryLayout.isShown()) {
            this.activity.disable();
            this.activity.suitText.setTextColor(Color.parseColor("#FFFFFF"));
            this.activity.suitButton.setBackgroundResource(R.drawable.suits_on);
            this.activity.galleryLayout.setVisibility(View.VISIBLE);
            this.activity.galleryMode = "suits";
            // The new adapter puts suitIds into the activity's galleryImages. Suits use 0 spacing
            // and the suits sizes of GalleryAdapter.
            this.activity.galleryAdapter = new GalleryAdapter(this.activity, this.activity.suitIds);
            this.activity.suitGallery.setSpacing(0);
            this.activity.suitGallery.setAdapter(this.activity.galleryAdapter);
            this.activity.suitsShown = true;
        } else {
            // Cleared first, so the flag stays false when the open strip held suits and this click
            // closes it.
            this.activity.suitsShown = false;
            this.activity.disable();
            // patternsShown means the strip holds patterns, so the same click switches it to suits
            // and flips both flags.
            if (this.activity.patternsShown) {
                this.activity.galleryLayout.setVisibility(View.VISIBLE);
                this.activity.suitText.setTextColor(Color.parseColor("#FFFFFF"));
                this.activity.suitButton.setBackgroundResource(R.drawable.suits_on);
                this.activity.galleryMode = "suits";
                this.activity.galleryAdapter = new GalleryAdapter(this.activity, this.activity.suitIds);
                this.activity.suitGallery.setSpacing(0);
                this.activity.suitGallery.setAdapter(this.activity.galleryAdapter);
                this.activity.suitsShown = true;
                this.activity.patternsShown = false;
            }
        }
    }
}
