/*
 * Progress callback passed with each grid image load; it receives the current and total byte
 * counts and does nothing with them.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ImageProgressListener implements ImageLoadingProgressListener
{
	final PhotoGridAdapter adapter;

	ImageProgressListener(PhotoGridAdapter photogridadapter)
	{
		adapter = photogridadapter;
	}

	public final void onProgressUpdate(String s, View view, int i, int j)
	{
	}
}
