/*
 * Binds saved photo paths into a staggered RecyclerView grid. Each position gets a random height
 * ratio once, then the fragment's image loader loads that file into the row's
 * DynamicHeightImageView, with fresh listener objects on every bind.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Staggered grid of photos. The item count and file paths both come from the static
 * SavedFilesFragment.savedPaths.
 */
public final class PhotoGridAdapter extends RecyclerView.Adapter<GridViewHolder>
{
	/**
	 * Belongs to each adapter, unlike BitmapAdapter's static map, so a new adapter draws new
	 * ratios.
	 */
	private SparseArray heightRatios;
	final SavedFilesFragment owner;
	private final Random random;
	private Context context;

	public PhotoGridAdapter(SavedFilesFragment fragment, Context context)
	{
		super();
		heightRatios = new SparseArray();

		owner = fragment;
		this.context = context;
		random = new Random();
	}

	public final int getItemCount()
	{
		// Read from the static list on every call, so any change to savedPaths needs a matching
		// RecyclerView notify call.
		return SavedFilesFragment.savedPaths.size();
	}

	public final void onBindViewHolder(GridViewHolder holder, int i)
	{
		// Zero means no ratio yet. Stored values lie between 1.1 and about 1.81; for example
		// nextDouble 0.28 gives 1.1 + 0.2 = 1.3.
		double d = ((Double)heightRatios.get(i, Double.valueOf(0.0D))).doubleValue();
		if(d == 0.0D) {
			d = 1.1D + random.nextDouble() / 1.4D;
			heightRatios.append(i, Double.valueOf(d));
			Log.d("SampleAdapter", "getPositionRatio:" + i + " ratio:" + d);
		}
		holder.photoImage.setHeightRatio(d);
		// The path gets a file scheme prefix so the loader reads local storage; null passes no
		// display options.
		owner.imageLoader.displayImage("file:///" + SavedFilesFragment.savedPaths.get(i), holder.photoImage, null, new ImageLoadListener(this), new ImageProgressListener(this));
	}

	public final GridViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
	{
		return new GridViewHolder(this, LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.row_grid_1, viewgroup, false));
	}
}
