package com.dorrotix.jacketmen.photosuit;

import android.graphics.Color;
import android.view.View;

/**
 * Selects typeface4 for the preview and highlights fontLabel4. The other fourteen labels are reset
 * to -1, which is opaque white.
 */
final class FontTwoClickListener implements android.view.View.OnClickListener
{
	final EditingActivity activity;

	FontTwoClickListener(EditingActivity editingactivity)
	{
		this.activity = editingactivity;
	}

	/**
	 * Exactly one label is highlighted after each call. Adding a label means adding it to every
	 * font listener's list.
	 */
	public final void onClick(View view)
	{
		activity.selectedTypeface = activity.typeface4;
		activity.previewText.setTypeface(activity.typeface4);
		activity.fontLabel1.setTextColor(-1);
		activity.fontLabel2.setTextColor(-1);
		activity.fontLabel3.setTextColor(-1);
		activity.fontLabel4.setTextColor(Color.parseColor("#47AAC9"));
		activity.fontLabel5.setTextColor(-1);
		activity.fontLabel6.setTextColor(-1);
		activity.fontLabel7.setTextColor(-1);
		activity.fontLabel8.setTextColor(-1);
		activity.fontLabel9.setTextColor(-1);
		activity.fontLabel10.setTextColor(-1);
		activity.fontLabel11.setTextColor(-1);
		activity.fontLabel12.setTextColor(-1);
		activity.fontLabel13.setTextColor(-1);
		activity.fontLabel14.setTextColor(-1);
		activity.fontLabel15.setTextColor(-1);
	}

}
