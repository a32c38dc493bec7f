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
        // Stored as the selected font so later style toggles keep influenceFont.
        this.activity.defaultFont = this.activity.influenceFont;
        this.activity.nameEditText.setTypeface(this.activity.influenceFont);
        this.activity.headCaseText.setTextColor(-1);
        // Only influenceText is highlighted. The other fourteen go opaque white (-1). Any added font
        // label must be reset here too.
        this.activity.influenceText.setTextColor(Color.parseColor("#47AAC9"));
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
