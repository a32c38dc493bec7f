package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class FirstFontListener implements View.OnClickListener {
    final EditingActivity activity;

    FirstFontListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The font is stored as well as applied, because the style toggles and plain text reuse
        // selectedTypeface.
        this.activity.selectedTypeface = this.activity.typeface1;
        this.activity.textInput.setTypeface(this.activity.typeface1);
        // Only label 1 gets the highlight colour. -1 is opaque white for the other fourteen. A new
        // font needs its label reset in every font listener.
        this.activity.fontLabel1.setTextColor(Color.parseColor("#47AAC9"));
        this.activity.fontLabel2.setTextColor(-1);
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
