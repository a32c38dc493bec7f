/*
 * Shows the app's saved JPEG photos in a two-column staggered grid, with an image in its place
 * when there are none. Each time the view is created, the path list is rebuilt from the app folder
 * on external storage and the shared image loader is configured. The views and the adapter are
 * kept in static fields so that update() can refresh the screen from elsewhere.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

/**
 * savedPaths is static, so DeleteConfirmListener can remove paths through update() without
 * holding this fragment.
 */
public final class SavedFilesFragment extends Fragment implements android.widget.AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	public static ArrayList savedPaths = new ArrayList();
	static RecyclerView recyclerView;
	public static PhotoGridAdapter adapter;
	public static ImageView emptyView;
	ImageLoader imageLoader;
	File folder;
	int screenWidth, screenHeight;

	/**
	 * Adds or removes one path, then refreshes the adapter and switches between the grid and the
	 * empty image. If the views are not created yet, the null access is caught by the empty
	 * handler and only the list changes. Removing a path that is not in the list still refreshes
	 * the screen.
	 */
	public static void update(String savedPath, boolean remove) {
		if (remove)
			savedPaths.remove(savedPath);
		else
			savedPaths.add(savedPath);

		try {
			if (savedPaths.size() == 0) {
				adapter.notifyDataSetChanged();
				recyclerView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				Log.e("calling", "from second");
				recyclerView.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				emptyView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The metrics are read before super.onCreate and are read again in onCreateView.
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.viewfiles_fragment, container, false);
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).showImageOnLoading(R.drawable.ic_launcher).cacheInMemory(true).build();

		// The cache size is 52428800 bytes (50 MiB) of memory, and images are loaded on 5 threads.
		// Every image shows the launcher icon while loading, on failure or for an empty URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).defaultDisplayImageOptions(defaultOptions).memoryCacheSize(52428800).threadPoolSize(5).writeDebugLogs().build();
		imageLoader.init(config);
		// The list is cleared first so that recreating the view does not add the same files twice.
		savedPaths.clear();

		// The folder is named after the app_name string at the root of external storage. If it is
		// missing or not a directory, the list stays empty.
		folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
		if (folder.isDirectory()) {
			String names[] = folder.list();
			// A folder that can't be listed gives null and lists nothing.
			for (int i = 0; names != null && i < names.length; i++)
				if (names[i].endsWith(".jpg")) {
					// Only names ending in lowercase ".jpg" are listed, in the order folder.list
					// returns them.
					savedPaths.add(folder + "/" + names[i]);
				}

		}

		recyclerView = (RecyclerView) v.findViewById(R.id.card_recycler_view2);
		emptyView = (ImageView) v.findViewById(R.id.image);
		// The empty image is a square two thirds of the screen width, for example 720 px on a 1080
		// px screen.
		emptyView.getLayoutParams().width = (int) (screenWidth / 1.5f);
		emptyView.getLayoutParams().height = (int) (screenWidth / 1.5f);

		adapter = new PhotoGridAdapter(this, getActivity());
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setAdapter(adapter);

		// Grid taps go through RecyclerTapListener to a ShareClickListener built on this fragment.
		recyclerView.addOnItemTouchListener(new RecyclerTapListener(getActivity(), recyclerView, new ShareClickListener(SavedFilesFragment.this)));

		// Same visibility rule as update(), applied once for the freshly scanned list.
		if (savedPaths.size() == 0) {
			recyclerView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			Log.e("calling", "from second");
			recyclerView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}

		return v;

	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {

		Intent intent = new Intent(getActivity(), Share_Activity.class);
		// Position i indexes savedPaths directly, so the list must match the grid order.
		intent.putExtra("temp_savedPath", (String) savedPaths.get(i));
		startActivity(intent);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
