package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class SecondFontListener implements View.OnClickListener {
    final EditingActivity activity;

    SecondFontListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stored as the selected font so later style toggles keep typeface2.
        this.activity.selectedTypeface = this.activity.typeface2;
        this.activity.textInput.setTypeface(this.activity.typeface2);
        this.activity.fontLabel1.setTextColor(-1);
        // Only label 2 is highlighted. The other fourteen go opaque white (-1). Any added font
        // label must be reset here too.
        this.activity.fontLabel2.setTextColor(Color.parseColor("#47AAC9"));
        this.activity.fontLabel3.setTextColor(-1);
        this.activity.fontLabel4.setTextColor(-1);
        this.activity.fontLabel5.setTextColor(-1);
        this.activity.fontLabel6.setTextColor(-1);
        this.activity.fontLabel7.setTextColor(-1);
        this.activity.fontLabel8.setTextColor(-1);
        this.activity.fontLabel9.setTextColor(-1);
        this.activity.fontLabel10.setTextColor(-1);
        this.activity.fontLabel11.setTextColor(-1);
        this.activity.fontLabel12.setTextColor(-1);
        this.activity.fontLabel13.setTextColor(-1);
        this.activity.fontLabel14.setTextColor(-1);
        this.activity.fontLabel15.setTextColor(-1);
    }
}
