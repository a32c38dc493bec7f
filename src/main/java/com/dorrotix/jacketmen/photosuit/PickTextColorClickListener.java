package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class PickTextColorClickListener implements View.OnClickListener {
    final EditingActivity editor;

    PickTextColorClickListener(final EditingActivity handler) {
        editor = handler;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the static pickTextColor, passing this listener's editor.
        EditingActivity.pickTextColor(editor);
    }
}
