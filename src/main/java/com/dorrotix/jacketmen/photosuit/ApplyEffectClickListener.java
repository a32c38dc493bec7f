package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class ApplyEffectClickListener implements View.OnClickListener {
    final EditingActivity editor;

    ApplyEffectClickListener(final EditingActivity handler) {
        editor = handler;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the static pickBlueColor, passing this listener's editor.
        EditingActivity.pickBlueColor(editor);
    }
}
