package com.dorrotix.jacketmen.photosuit;

import android.view.View;
import android.widget.AdapterView;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    final EditingActivity editor;

    GallerySelectionListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the position in a static field shared across EditingActivity instances, then
        // tells galleryAdapter to refresh.
        EditingActivity.selectedPosition = i;
        editor.galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
