/*
 * Handles a click on a gallery item by applying the chosen image to the suit or to the background,
 * then hiding the gallery.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectListener implements AdapterView.OnItemClickListener {
    final EditingActivity editor;

    ItemSelectListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    //Invoked when an item in the gallery is clicked
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // galleryMode picks the target. Any mode other than "suits" or "bgs" only hides the
        // gallery.
        if (editor.galleryMode.equalsIgnoreCase("suits")) {
            editor.disable();
            editor.suitsImage.setImageResource(editor.galleryImages[i]);
        } else if (editor.galleryMode.equalsIgnoreCase("bgs")) {
            editor.disable();
            // Position 0 picks a background colour instead of loading galleryImages[0].
            if (i == 0) {
                EditingActivity.pickBackgroundColor(editor);
            } else {
                // mainLayout is static on EditingActivity. For example, position 3 sets
                // galleryImages[3] as its background.
                EditingActivity.mainLayout.setBackgroundResource(editor.galleryImages[i]);
            }
        }

        editor.galleryLayout.setVisibility(View.GONE);
    }
}
