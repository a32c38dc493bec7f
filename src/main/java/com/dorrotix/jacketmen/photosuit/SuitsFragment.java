/*
 * Shows the suit images in a two-column grid. A tap stores the suit index and opens a dialog that
 * offers camera or gallery. The chosen photo's Uri is placed in SharedImageUri.imageUri, and then
 * CutingActivity is started. The camera writes into the static photoFile, which is chosen in
 * onCreateView, used by CameraClickListener and read back in onActivityResult. The fragment saves
 * photoFile in its state so that a recreated fragment keeps the same path.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;

public final class SuitsFragment extends Fragment {
	private static final String SAVED_DATA = "SAVED_DATA";
	private static final String PHOTO_FILE = "PHOTO_FILE";
	Context context;
	RecyclerView recyclerView;
	int screenHeight;
	int screenWidth;
	private ArrayList savedData;
	/**
	 * Static, so the camera listener and any recreated instance see the same target file.
	 */
	public static File photoFile;
	Uri photoUri;

	ArrayList bitmaps = new ArrayList<Bitmap>();
	/**
	 * A grid position is both the index here and the index in bitmaps, and that position is what
	 * ends up in SharedData.index.
	 */
	int suitIds[] = { R.drawable.suit1, R.drawable.suit2, R.drawable.suit3, R.drawable.suit4, R.drawable.suit5, R.drawable.suit6,
			R.drawable.suit7, R.drawable.suit8, R.drawable.suit9, R.drawable.suit10, R.drawable.suit11, R.drawable.suit12,
			R.drawable.suit13, R.drawable.suit14, R.drawable.suit15, R.drawable.suit16, R.drawable.suit17, R.drawable.suit18,
			R.drawable.suit19, R.drawable.suit20,R.drawable.suit21, R.drawable.suit22,R.drawable.suit24, R.drawable.suit25};

	/**
	 * Builds a title-less picker sized from screenWidth. For example, at 1080 the icons are 90 px,
	 * each option row is 540x216 and the divider is 540 wide. Each option's listener dismisses the
	 * dialog itself.
	 */
	public final void createDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_screen);
		// Tapping outside the dialog closes it without starting either source.
		dialog.setCanceledOnTouchOutside(true);
		RelativeLayout cameraLayout, galleryLayout;
		cameraLayout = (RelativeLayout) dialog.findViewById(R.id.camera_layout);
		galleryLayout = (RelativeLayout) dialog.findViewById(R.id.gallery_layout);
		ImageView camera, gallery;
		camera = (ImageView) dialog.findViewById(R.id.camera);
		gallery = (ImageView) dialog.findViewById(R.id.gallery);
		camera.getLayoutParams().width = screenWidth / 12;
		camera.getLayoutParams().height = screenWidth / 12;
		gallery.getLayoutParams().width = screenWidth / 12;
		gallery.getLayoutParams().height = screenWidth / 12;
		cameraLayout.getLayoutParams().width = (int) (screenWidth / 2.0F);
		cameraLayout.getLayoutParams().height = screenWidth / 5;
		galleryLayout.getLayoutParams().width = (int) (screenWidth / 2.0F);
		galleryLayout.getLayoutParams().height = screenWidth / 5;

		cameraLayout.setOnClickListener(new CameraClickListener(this, dialog));

		galleryLayout.setOnClickListener(new GalleryClickListener(this, dialog));

		View view = dialog.findViewById(R.id.view);
		view.getLayoutParams().width = screenWidth / 2;

		dialog.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == 0) {
					Uri uri = data.getData();

					SharedImageUri.imageUri = uri;
					Intent intent = new Intent(getActivity(), CutingActivity.class);
					// If a CutingActivity is already in the task, the activities above it are
					// closed and that one is reused instead of stacking another.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				} else if (requestCode == 1888) {

					if (resultCode == Activity.RESULT_OK) {
						
						// The camera writes to the path given as EXTRA_OUTPUT, so the Uri is built
						// from photoFile and not from data, which can be null here.
						SharedImageUri.imageUri = Uri.fromFile(photoFile);
						
						Intent intent = new Intent(getActivity(), CutingActivity.class);
						startActivity(intent);	
					}
				}
			}

		} catch (Exception e) {
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.suits_fragment, container, false);
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// The working folder is named by the hello_world string under the external storage root.
		final File folder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.hello_world) + File.separator);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		else{
			folder.delete();
			folder.mkdirs();
		}

		// A new time-stamped file name is set each time the view is created, unless a recreated
		// fragment saved the one a camera may still be writing. The static field is what the
		// camera listener and onActivityResult both use.
		photoFile = savedInstanceState != null && savedInstanceState.getSerializable(PHOTO_FILE) != null ? (File) savedInstanceState.getSerializable(PHOTO_FILE)
				: new File(folder, String.valueOf(System.currentTimeMillis()) + "suites.jpg");

		context = getActivity();

		recyclerView = (RecyclerView) v.findViewById(R.id.card_recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		// The list is cleared so that a recreated view does not append a second copy of every
		// suit.
		bitmaps.clear();

		for (int i = 0; i < suitIds.length; i++) {

			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 3 decodes each suit at a fraction of its full size to save memory.
			// The decoder may round the value down to a power of two.
			options.inSampleSize = 3;
			bitmaps.add(BitmapFactory.decodeResource(getResources(), suitIds[i], options));
		}

		BitmapAdapter adapter = new BitmapAdapter(getActivity(), bitmaps);
		recyclerView.setAdapter(adapter);
		// Taps reach SuitClickListener with the tapped position.
		recyclerView.addOnItemTouchListener(new RecyclerTapListener(getActivity(), recyclerView, new SuitClickListener(this)));

		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(SAVED_DATA, savedData);
		// photoFile is saved so that a fragment recreated while the camera is open can still find
		// the photo it asked for.
		outState.putSerializable(PHOTO_FILE, photoFile);
	}
}
