package com.dorrotix.jacketmen.photosuit;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Shows the photo in SharedImageUri.imageUri in a CropView. The user outlines the part to keep;
 * the toolbar's crop item then asks whether to feather the edges, and the feather listeners hand
 * the photo on to EarserActivity.
 */
public class CutingActivity extends AppCompatActivity {
	/**
	 * Read by the feather listeners, which scale the photo to half of it.
	 */
	static int screenWidth;
	Toolbar toolbar;
	CropView cropView;
	Bitmap croppedBitmap;
	AlertDialog featherDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.cuting_activity);

		toolbar = (Toolbar)findViewById(R.id.cutToolbar);
		toolbar.setTitle("Cut");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;

		cropView = (CropView)findViewById(R.id.cropView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.cuting_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
			case R.id.crop:
				// Without an outline there is nothing to cut, so the screen stays as it is.
				if (cropView.isOutlined()) {
					showFeatherDialog();
				}
				break;
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showFeatherDialog() {
		AlertDialog.Builder alertDialog;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
		} else {
			alertDialog = new AlertDialog.Builder(this);
		}
		alertDialog.setTitle("Feather");
		alertDialog.setMessage("Do you want to feather the edges?");
		alertDialog.setPositiveButton("Yes", new FeatherEnableListener(this));
		alertDialog.setNegativeButton("No", new FeatherDisableListener(this));
		featherDialog = alertDialog.create();
		featherDialog.show();
	}
}
