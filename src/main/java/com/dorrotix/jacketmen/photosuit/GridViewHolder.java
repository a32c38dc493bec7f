/*
 * Holds one PhotoGridAdapter row: it keeps the adapter and finds the img_android1 view once, so
 * each bind can set the height ratio and start the image load directly.
 */
package com.dorrotix.jacketmen.photosuit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridViewHolder extends RecyclerView.ViewHolder
{
	final PhotoGridAdapter adapter;
	DynamicHeightImageView photoImage;

	public GridViewHolder(PhotoGridAdapter photogridadapter, View view)
	{
		super(view);
		adapter = photogridadapter;
		this.photoImage = (DynamicHeightImageView)view.findViewById(R.id.img_android1);
	}
}
