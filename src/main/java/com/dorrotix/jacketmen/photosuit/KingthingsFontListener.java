/*
 * Click handler for the Kingthings font label in EditingActivity: it sets the name field's
 * typeface to kingthingsFont and recolours the font labels so only this one is highlighted. It
 * writes straight into the editor's shared fields, so the editor's fonts and label views must be
 * set up before a click arrives.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class KingthingsFontListener implements View.OnClickListener {
    final EditingActivity editor;

    /**
     * Holds the editor whose fields each click changes.
     */
    KingthingsFontListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    @Override
    public final void onClick(View v) {
        // Records kingthingsFont as defaultFont so BoldToggleClickListener later reapplies the
        // typeface chosen here.
        editor.defaultFont = editor.kingthingsFont;
        editor.nameEditText.setTypeface(editor.kingthingsFont);

        // All fifteen labels return to white and kingthingsText alone is highlighted, marking it
        // as the selected font.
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
        editor.breakableText.setTextColor(Color.WHITE);
        editor.feathergraphyText.setTextColor(Color.WHITE);
        editor.remponkText.setTextColor(Color.WHITE);
        editor.zombieTreatsText.setTextColor(Color.WHITE);
        // #47AAC9 is the same highlight colour the other font listeners give their own label.
        editor.kingthingsText.setTextColor(Color.parseColor("#47AAC9"));
    }
}
