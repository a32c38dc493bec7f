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
        // defaultFont.
        this.activity.defaultFont = this.activity.headCaseFont;
        this.activity.nameEditText.setTypeface(this.activity.headCaseFont);
        // Only headCaseText gets the highlight colour. -1 is opaque white for the other fourteen. A new
        // font needs its label reset in every font listener.
        this.activity.headCaseText.setTextColor(Color.parseColor("#47AAC9"));
        this.activity.influenceText.setTextColor(-1);
        this.activity.pinstripeText.setTextColor(-1);
        this.activity.harryPielText.setTextColor(-1);
        this.activity.tramlibText.setTextColor(-1);
        this.activity.withTheWavesText.setTextColor(-1);
        this.activity.oldBookshopText.setTextColor(-1);
        this.activity.palModText.setTextColor(-1);
        this.activity.racingNumbersText.setTextColor(-1);
        this.activity.yedraText.setTextColor(-1);
        this.activity.breakableText.setTextColor(-1);
        this.activity.feathergraphyText.setTextColor(-1);
        this.activity.remponkText.setTextColor(-1);
        this.activity.zombieTreatsText.setTextColor(-1);
        this.activity.kingthingsText.setTextColor(-1);
    }
}
