/*
 * Holds one BitmapAdapter row: it keeps the adapter and finds the img_android view once, so each
 * bind can set the height ratio and bitmap directly.
 */
package com.dorrotix.jacketmen.photosuit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BitmapViewHolder extends RecyclerView.ViewHolder
{
	final BitmapAdapter adapter;
	DynamicHeightImageView photoImage;

	public BitmapViewHolder(BitmapAdapter photogridadapter, View view)
	{
		super(view);
		adapter = photogridadapter;
		this.photoImage = (DynamicHeightImageView)view.findViewById(R.id.img_android);
	}
}
