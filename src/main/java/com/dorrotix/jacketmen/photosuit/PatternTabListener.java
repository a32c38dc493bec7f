/*
 * Toggles the background-pattern gallery of EditingActivity, sharing galleryLayout and suitGallery
 * with the suits tab. The suitsShown and patternsShown flags record which set the shared strip
 * holds. disable() runs first on every path. At the end the tab is drawn off when patternsShown is
 * false.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class PatternTabListener implements View.OnClickListener {
    final EditingActivity activity;

    PatternTabListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // With the strip open, it switches to patterns only if it holds suits. Otherwise
        // patternsShown stays false and the tab turns off below.
        if (activity.galleryLayout.isShown()) {
            activity.patternsShown = false;
            activity.disable();
            if (activity.suitsShown) {
                activity.galleryLayout.setVisibility(View.VISIBLE);
                activity.patternText.setTextColor(Color.parseColor("#FFFFFF"));
                activity.patternButton.setBackgroundResource(R.drawable.pattern_on);
                activity.galleryMode = "bgs";
                // The new adapter also replaces the activity's galleryImages with patternImages.
                activity.galleryAdapter = new GalleryAdapter(activity, activity.patternImages);
                // Patterns use 10 px spacing and suits use 0.
                activity.suitGallery.setSpacing(10);
                activity.suitGallery.setAdapter(activity.galleryAdapter);
                activity.suitsShown = false;
                activity.patternsShown = true;
            }
        } else {
            activity.disable();
            activity.patternText.setTextColor(Color.parseColor("#FFFFFF"));
            activity.patternButton.setBackgroundResource(R.drawable.pattern_on);
            activity.galleryLayout.setVisibility(View.VISIBLE);
            activity.galleryMode = "bgs";
            activity.galleryAdapter = new GalleryAdapter(activity, activity.patternImages);
            activity.suitGallery.setSpacing(10);
            activity.suitGallery.setAdapter(activity.galleryAdapter);
            activity.patternsShown = true;
        }
        // This is false only when the strip was open without suits, so this click turns the
        // pattern tab off.
        if (!activity.patternsShown) {
            activity.patternButton.setBackgroundResource(R.drawable.pattern_off);
            activity.patternText.setTextColor(Color.parseColor("#666972"));
        }
    }
}
