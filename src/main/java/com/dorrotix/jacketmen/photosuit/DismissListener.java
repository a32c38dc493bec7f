/*
 * Dialog button handler that only dismisses the dialog, leaving the eraser and its undo and redo
 * lists as they were.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class DismissListener
		implements android.content.DialogInterface.OnClickListener
{
	final EraserView view;

	DismissListener(EraserView eraserview)
	{
		this.view = eraserview;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}
}
