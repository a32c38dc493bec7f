/*
 * Loading callback passed to the image loader on each PhotoGridAdapter bind. All four events
 * arrive here and are ignored, so start, success, failure and cancel add no behaviour of their
 * own.
 */
package com.dorrotix.jacketmen.photosuit;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadListener implements ImageLoadingListener
{
	final PhotoGridAdapter adapter;

	ImageLoadListener(PhotoGridAdapter photogridadapter)
	{
		adapter = photogridadapter;
	}

	public final void onLoadingCancelled(String s, View view)
	{
	}

	public final void onLoadingComplete(String s, View view, Bitmap bitmap)
	{
	}

	public final void onLoadingFailed(String s, View view, FailReason b)
	{
	}

	public final void onLoadingStarted(String s, View view)
	{
	}
}
