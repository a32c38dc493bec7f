package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements ItemClickCallback
{
	final SavedFilesFragment owner;

	ShareClickListener(SavedFilesFragment suitsfragment)
	{
		owner = suitsfragment;
	}

	/**
	 * Opens the share screen for the photo at this position. position must be a valid index into
	 * SavedFilesFragment.savedPaths.
	 */
	public final void onClick(View view, int position)
	{
		Intent intent = new Intent(owner.getActivity(), Share_Activity.class);
		intent.putExtra("temp_savedPath", (String)(SavedFilesFragment.savedPaths.get(position)));
		owner.startActivity(intent);
	}
}
