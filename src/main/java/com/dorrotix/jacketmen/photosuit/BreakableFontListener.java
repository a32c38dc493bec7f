/*
 * Makes one font current for the name field and highlights its label among the fifteen font
 * labels.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

/**
 * Handles clicks on the Breakable font's label
 */
final class BreakableFontListener implements View.OnClickListener {
    final EditingActivity editor;

    BreakableFontListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    @Override
    public final void onClick(View v) {
        // defaultFont is updated as well, so the regular branch in BoldToggleClickListener
        // reapplies this font.
        editor.defaultFont = editor.breakableFont;
        editor.nameEditText.setTypeface(editor.breakableFont);

        // Every label is set to white and only this one to the highlight colour, so exactly one
        // label appears selected. A label left out of this list would keep its previous colour.
        editor.headCaseText.setTextColor(Color.WHITE);
        editor.influenceText.setTextColor(Color.WHITE);
        editor.pinstripeText.setTextColor(Color.WHITE);
        editor.harryPielText.setTextColor(Color.WHITE);
        editor.tramlibText.setTextColor(Color.WHITE);
        editor.withTheWavesText.setTextColor(Color.WHITE);
        editor.oldBookshopText.setTextColor(Color.WHITE);
        editor.palModText.setTextColor(Color.WHITE);
        editor.racingNumbersText.setTextColor(Color.WHITE);
        editor.yedraText.setTextColor(Color.WHITE);
        editor.breakableText.setTextColor(Color.parseColor("#47AAC9"));
        editor.feathergraphyText.setTextColor(Color.WHITE);
        editor.remponkText.setTextColor(Color.WHITE);
        editor.zombieTreatsText.setTextColor(Color.WHITE);
        editor.kingthingsText.setTextColor(Color.WHITE);
    }
}
