package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class HideTextClickListener implements View.OnClickListener {
    final EditingActivity activity;

    HideTextClickListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // GONE: the panel also gives up its layout space.
        this.activity.textDialogLayout.setVisibility(View.GONE);
    }
}
