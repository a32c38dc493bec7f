/*
 * Click handler for the Remponk font label in EditingActivity: it applies remponkFont to the name
 * field and recolours the font labels so this one alone is highlighted. Every change goes through
 * the editor's shared fields, so the fonts and label views must exist before the click.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

final class RemponkFontListener implements View.OnClickListener {
    final EditingActivity editor;

    /**
     * Keeps the editor whose typeface and labels each click updates.
     */
    RemponkFontListener(final EditingActivity editor_activity) {
        editor = editor_activity;
    }

    @Override
    public final void onClick(View v) {
        // defaultFont must match the typeface set here, because BoldToggleClickListener reapplies
        // defaultFont.
        editor.defaultFont = editor.remponkFont;
        editor.nameEditText.setTypeface(editor.remponkFont);

        // Resets all fifteen labels to white and highlights only remponkText, so exactly one font
        // stays selected.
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
        // The highlight uses #47AAC9, the colour the other font listeners give their chosen label.
        editor.remponkText.setTextColor(Color.parseColor("#47AAC9"));
        editor.zombieTreatsText.setTextColor(Color.WHITE);
        editor.kingthingsText.setTextColor(Color.WHITE);
    }
}
