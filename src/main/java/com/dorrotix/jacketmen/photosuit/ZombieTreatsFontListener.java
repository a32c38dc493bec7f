/*
 * Applies the Zombie Treats typeface to the editor's name field when its label is tapped. It also
 * stores that typeface as the editor's default font and gives this label the highlight colour
 * while the fourteen other font labels turn white. Each of its sibling font listeners does the
 * same for its own label.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class ZombieTreatsFontListener implements View.OnClickListener {
    /**
     * The editor whose fields each click reads and writes; the listener keeps no state of its own.
     */
    final EditingActivity editor;

    ZombieTreatsFontListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    @Override
    public final void onClick(View v) {
        // Records zombieTreatsFont as defaultFont so BoldToggleClickListener reapplies this same
        // typeface later.
        editor.defaultFont = editor.zombieTreatsFont;
        editor.nameEditText.setTypeface(editor.zombieTreatsFont);

        // Every label goes white and only zombieTreatsText is highlighted, so a single font label
        // appears selected.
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
        editor.zombieTreatsText.setTextColor(Color.parseColor("#47AAC9"));
        editor.kingthingsText.setTextColor(Color.WHITE);
    }
}
