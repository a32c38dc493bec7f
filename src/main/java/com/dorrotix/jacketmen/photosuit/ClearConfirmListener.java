/*
 * Dialog button handler that resets the eraser. It empties the activity's undo and redo lists,
 * calls reErase on the EraserView, redraws it and closes the dialog.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class ClearConfirmListener
		implements android.content.DialogInterface.OnClickListener
{
	final EraserView view;

	ClearConfirmListener(EraserView eraserview)
	{
		this.view = eraserview;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		this.view.activity.undoList.clear();
		this.view.activity.redoList.clear();
		this.view.reErase();
		this.view.invalidate();
		dialoginterface.dismiss();
	}
}
