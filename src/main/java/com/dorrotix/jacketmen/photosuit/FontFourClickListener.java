/*
 * Click handler for one font option in the editing screen. It stores the font in defaultFont,
 * applies it to nameEditText, and recolours the fifteen labels so only this one stands out. The
 * seven Font*ClickListener classes repeat these fifteen calls and differ only in the font and the
 * highlighted label, so a new label must be added to each.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

/**
 * Selects withTheWavesFont for the input and highlights withTheWavesText. The other fourteen labels are reset
 * to -1, which is opaque white.
 */
final class FontFourClickListener implements android.view.View.OnClickListener
{
	final EditingActivity activity;

	FontFourClickListener(EditingActivity editingactivity)
	{
		this.activity = editingactivity;
	}

	public final void onClick(View view)
	{
		// defaultFont and the input's typeface come from the same field, so they agree after every
		// click.
		activity.defaultFont = activity.withTheWavesFont;
		activity.nameEditText.setTypeface(activity.withTheWavesFont);
		activity.headCaseText.setTextColor(-1);
		activity.influenceText.setTextColor(-1);
		activity.pinstripeText.setTextColor(-1);
		activity.harryPielText.setTextColor(-1);
		activity.tramlibText.setTextColor(-1);
		// The highlight colour is parsed on each click and matches the sibling listeners' colour.
		activity.withTheWavesText.setTextColor(Color.parseColor("#47AAC9"));
		activity.oldBookshopText.setTextColor(-1);
		activity.palModText.setTextColor(-1);
		activity.racingNumbersText.setTextColor(-1);
		activity.yedraText.setTextColor(-1);
		activity.breakableText.setTextColor(-1);
		activity.feathergraphyText.setTextColor(-1);
		activity.remponkText.setTextColor(-1);
		activity.zombieTreatsText.setTextColor(-1);
		activity.kingthingsText.setTextColor(-1);
	}
}
