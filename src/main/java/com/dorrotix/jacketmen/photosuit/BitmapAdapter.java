/*
 * Feeds a list of in-memory bitmaps to a RecyclerView and gives each row a random but stable
 * height ratio. BitmapViewHolder carries the DynamicHeightImageView, and onBindViewHolder picks a
 * ratio once per position and reuses it on later binds.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Random;

public final class BitmapAdapter extends RecyclerView.Adapter<BitmapViewHolder>
{
	private ArrayList bitmaps;
	private Context context;
	EmptyPlaceholder imageHelper;
	/**
	 * Static, so ratios keyed by position outlive the adapter and are reused by any later
	 * BitmapAdapter.
	 */
	private static final SparseArray heightRatios = new SparseArray();
	private final Random random;

	public BitmapAdapter(Context context, ArrayList arraylist)
	{
		bitmaps = arraylist;
		this.context = context;
		random = new Random();
		imageHelper = new EmptyPlaceholder();
	}

	public final int getItemCount()
	{
		return bitmaps.size();
	}

	public final void onBindViewHolder(BitmapViewHolder holder, int i)
	{
		Bitmap bitmap = (Bitmap)bitmaps.get(i);
		// 0.0 marks a missing ratio. Stored values lie in 1.1 up to about 1.81 and are never 0;
		// for example nextDouble 0.7 gives 1.1 + 0.5 = 1.6. The list must hold Bitmap objects for
		// the cast above.
		double d = ((Double)heightRatios.get(i, Double.valueOf(0.0D))).doubleValue();
		if (d == 0.0D)
		{
			d = 1.1D + random.nextDouble() / 1.4D;
			heightRatios.append(i, Double.valueOf(d));
			Log.d("SampleAdapter", "getPositionRatio:" + i + " ratio:" + d);
		}
		holder.photoImage.setHeightRatio(d);
		holder.photoImage.setImageBitmap(bitmap);
	}

	public final BitmapViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
	{
		return new BitmapViewHolder(this, LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.row_layout, viewgroup, false));
	}
}
