/*
 * Hosts the eraser screen: it holds the screen in portrait, shows a banner ad only when a
 * connection is found, sizes the tool buttons and places an EraserView inside the options layout.
 * The tool buttons call click, which restyles the bar so that only the chosen tool looks active,
 * then forwards to the matching EraserView method. The undo and redo lists are kept here, but
 * EraserView is what fills and empties them. Saving passes the view's edited bitmap on through
 * SharedData, then either just closes or starts EditingActivity first, depending on
 * EditingActivity.cutPending.
 */
package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class EarserActivity extends AppCompatActivity {
	Toolbar toolbar;
	EraserView eraserView;
	/**
	 * Stack of strokes (PathMatrixPaint entries) that EraserView appends after each finished
	 * stroke and replays in order when rebuilding its bitmap; the last element is the newest
	 * stroke.
	 */
	ArrayList undoList = new ArrayList();
	/**
	 * Strokes taken off undoList by undo, newest last. EraserView empties it when a new stroke
	 * starts or an image is loaded, so redo only works straight after undo.
	 */
	ArrayList redoList = new ArrayList();
	RelativeLayout optionsLayout;
	SeekBar spaceSeekBar,sizeSeekBar;
	int screenWidth, screenHeight;
	Button undoButton,redoButton,zoomButton,eraseButton,settingsButton;
	TextView eraseText,repairText,undoText,redoText,zoomText;
	View adContainer;
	ConnectionDetector connectionDetector;
	/**
	 * Read once in onCreate; onResume reuses this value and does not ask again.
	 */
	boolean isConnected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.eraser1);

		toolbar = (Toolbar)findViewById(R.id.earseToolbar);
		toolbar.setTitle(getResources().getString(R.string.earser));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		connectionDetector = new ConnectionDetector(getApplicationContext());
		isConnected = connectionDetector.isConnectingToInternet();

		adContainer = findViewById(R.id.view_place);
		if (isConnected)
		{
			adContainer.setVisibility(View.VISIBLE);
			loadBannerAd();
		}
		else
		{
			adContainer.setVisibility(View.GONE);
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		eraseText = (TextView)findViewById(R.id.erasetext);
		repairText = (TextView)findViewById(R.id.repairtext);
		undoText = (TextView)findViewById(R.id.undotext);
		redoText = (TextView)findViewById(R.id.redotext);
		zoomText = (TextView)findViewById(R.id.zoomtext);

		undoButton = (Button)findViewById(R.id.undo);
		// Each tool button is a square one tenth of the screen width, e.g. 108 by 108 px on a 1080
		// px wide screen.
		undoButton.getLayoutParams().width = screenWidth/10;
		undoButton.getLayoutParams().height = screenWidth/10;
		redoButton = (Button)findViewById(R.id.redo);
		redoButton.getLayoutParams().width = screenWidth/10;
		redoButton.getLayoutParams().height = screenWidth/10;
		zoomButton = (Button)findViewById(R.id.zoom);
		zoomButton.getLayoutParams().width = screenWidth/10;
		zoomButton.getLayoutParams().height = screenWidth/10;
		eraseButton = (Button)findViewById(R.id.earse);
		eraseButton.getLayoutParams().width = screenWidth/10;
		eraseButton.getLayoutParams().height = screenWidth/10;
		settingsButton = (Button)findViewById(R.id.settings);
		settingsButton.getLayoutParams().width = screenWidth/10;
		settingsButton.getLayoutParams().height = screenWidth/10;
		// Erase is the view's starting mode (eraseMode starts true), so its button and label begin
		// highlighted.
		eraseButton.setBackgroundResource(R.drawable.erase_on);
		eraseText.setTextColor(Color.parseColor("#FFFFFF"));

		optionsLayout = (RelativeLayout) findViewById(R.id.opt_lay);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The activity is passed both as the owner, whose undo and redo lists the view uses, and
		// as the Context. Filling the layout gives the view a size, which triggers onSizeChanged,
		// where SharedData.bitmap is loaded.
		eraserView = new EraserView(EarserActivity.this,EarserActivity.this);
		optionsLayout.addView(eraserView, layoutParams);

		spaceSeekBar = (SeekBar)findViewById(R.id.seekBar_space);
		sizeSeekBar = (SeekBar)findViewById(R.id.seekBar_size);
		// The starting values are set before the listener is attached, so these two calls do not
		// reach it.
		sizeSeekBar.setProgress(10);
		spaceSeekBar.setProgress(70);

		spaceSeekBar.setOnSeekBarChangeListener(seekListener);
		sizeSeekBar.setOnSeekBarChangeListener(seekListener);

	}

	private void loadBannerAd() {
		// Any exception is swallowed, so an ad failure leaves the banner empty and does not stop
		// the screen. The new banner takes the place of any earlier one.
		try {
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));

			FrameLayout layout = (FrameLayout) findViewById(R.id.banner);
			layout.removeAllViews();
			layout.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		}catch (Exception e){}

	}
	/**
	 * One listener instance serves both seek bars and is given this activity.
	 */
	private SeekBar.OnSeekBarChangeListener seekListener =
			new EraserSeekBarListener(this);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.earser_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
			case R.id.reset1:
				eraserView.reset();
				break;
			case R.id.savebutton1:
				// The edited copy (drawBitmap) is handed on, not the untouched source image.
				SharedData.bitmap=eraserView.drawBitmap;
				// When EditingActivity.cutPending is set, the flag is cleared and this screen just
				// closes; otherwise a new EditingActivity is started first. In both cases the
				// result travels through SharedData.bitmap.
				if (EditingActivity.cutPending){
					EditingActivity.cutPending = false;
					finish();
				}else {
					startActivity(new Intent(EarserActivity.this,EditingActivity.class));
					finish();
				}
				break;
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				finish();
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Uses the connection state from onCreate; the banner is built again each time the
		// activity resumes.
		if(isConnected) {
			loadBannerAd();
		}
	}

	/**
	 * Shared click handler for the five tool buttons. Nothing happens until the view holds a
	 * source image, which onSizeChanged sets. In each case the chosen tool's icon switches to its
	 * on drawable and its label turns white, while the others get their off drawables and the grey
	 * colour; then the view method runs.
	 */
	public void click(View v)
	{
		if(eraserView.imageBitmap!=null) {
			switch (v.getId()) {

				case R.id.undo:
					eraseButton.setBackgroundResource(R.drawable.erase_off);
					eraseText.setTextColor(Color.parseColor("#666972"));
					repairText.setTextColor(Color.parseColor("#666972"));
					undoText.setTextColor(Color.parseColor("#FFFFFF"));
					redoText.setTextColor(Color.parseColor("#666972"));
					zoomText.setTextColor(Color.parseColor("#666972"));
					redoButton.setBackgroundResource(R.drawable.redo_off);
					settingsButton.setBackgroundResource(R.drawable.repair_off);
					undoButton.setBackgroundResource(R.drawable.undo_on);
					zoomButton.setBackgroundResource(R.drawable.zoom_off);

					eraserView.undo();

					break;

				// The settings button is the repair tool, so its label is repairText.
				case R.id.settings:
					eraseButton.setBackgroundResource(R.drawable.erase_off);
					eraseText.setTextColor(Color.parseColor("#666972"));
					repairText.setTextColor(Color.parseColor("#FFFFFF"));
					undoText.setTextColor(Color.parseColor("#666972"));
					redoText.setTextColor(Color.parseColor("#666972"));
					zoomText.setTextColor(Color.parseColor("#666972"));
					redoButton.setBackgroundResource(R.drawable.redo_off);
					settingsButton.setBackgroundResource(R.drawable.repair_on);
					undoButton.setBackgroundResource(R.drawable.undo_off);
					zoomButton.setBackgroundResource(R.drawable.zoom_off);

					eraserView.repair();

					break;
				case R.id.earse:
					eraseButton.setBackgroundResource(R.drawable.erase_on);
					eraseText.setTextColor(Color.parseColor("#FFFFFF"));
					repairText.setTextColor(Color.parseColor("#666972"));
					undoText.setTextColor(Color.parseColor("#666972"));
					redoText.setTextColor(Color.parseColor("#666972"));
					zoomText.setTextColor(Color.parseColor("#666972"));
					redoButton.setBackgroundResource(R.drawable.redo_off);
					settingsButton.setBackgroundResource(R.drawable.repair_off);
					undoButton.setBackgroundResource(R.drawable.undo_off);
					zoomButton.setBackgroundResource(R.drawable.zoom_off);

					eraserView.eraser();
					break;

				case R.id.zoom:
					eraseButton.setBackgroundResource(R.drawable.erase_off);
					eraseText.setTextColor(Color.parseColor("#666972"));
					repairText.setTextColor(Color.parseColor("#666972"));
					undoText.setTextColor(Color.parseColor("#666972"));
					redoText.setTextColor(Color.parseColor("#666972"));
					zoomText.setTextColor(Color.parseColor("#FFFFFF"));
					redoButton.setBackgroundResource(R.drawable.redo_off);
					settingsButton.setBackgroundResource(R.drawable.repair_off);
					undoButton.setBackgroundResource(R.drawable.undo_off);
					zoomButton.setBackgroundResource(R.drawable.zoom_on);

					eraserView.zoom();
					break;

				case R.id.redo:
					eraseButton.setBackgroundResource(R.drawable.erase_off);
					eraseText.setTextColor(Color.parseColor("#666972"));
					repairText.setTextColor(Color.parseColor("#666972"));
					undoText.setTextColor(Color.parseColor("#666972"));
					redoText.setTextColor(Color.parseColor("#FFFFFF"));
					zoomText.setTextColor(Color.parseColor("#666972"));
					redoButton.setBackgroundResource(R.drawable.redo_on);
					settingsButton.setBackgroundResource(R.drawable.repair_off);
					undoButton.setBackgroundResource(R.drawable.undo_off);
					zoomButton.setBackgroundResource(R.drawable.zoom_off);

					eraserView.redo();

					break;
			}
		}

		// Zoom mode changes imageMatrix, so when drawing is active again, the inverse that maps
		// touch paths into bitmap coordinates is recomputed from it. This runs after the tool
		// switch, so leaving zoom mode picks up the final matrix.
		if(eraserView.isToggle() && eraserView.drawBitmap!=null)
			eraserView.imageMatrix.invert(eraserView.inverseMatrix);

	}
}
