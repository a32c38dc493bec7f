package com.dorrotix.jacketmen.photosuit;

import android.content.DialogInterface;

final class ClearConfirmListener
		implements android.content.DialogInterface.OnClickListener
{
	final EarserActivity.EraserView view;

	ClearConfirmListener(EarserActivity.EraserView eraserview)
	{
		this.view = eraserview;
	}

	/**
	 * Undo and redo history are cleared before reErase. After a confirmed clear, nothing earlier
	 * can be undone or redone.
	 */
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		this.view.activity.undoHistory.clear();
		this.view.activity.redoHistory.clear();
		this.view.reErase();
		this.view.invalidate();
		dialoginterface.dismiss();
	}
}
