package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class TextTabListener implements View.OnClickListener {
    final EditingActivity activity;

    TextTabListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // A click on an open panel only calls disable(). Otherwise the tab is
        // highlighted and the panel shown.
        if (activity.textDialogLayout.getVisibility() == View.VISIBLE) {
            activity.disable();
        } else {
            activity.disable();
            activity.textButton.setBackgroundResource(R.drawable.text_on);
            activity.textText.setTextColor(Color.parseColor("#FFFFFF"));
            activity.textDialogLayout.setVisibility(View.VISIBLE);
        }
    }
}
