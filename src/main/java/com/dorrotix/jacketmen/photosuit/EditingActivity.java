/*
 * This activity is the editing screen, where a cut-out photo is shown in a crop view behind a suit
 * picture, with a draggable text overlay and a bottom bar of four tabs for suits, gallery,
 * patterns and text. onCreate sizes most controls as fractions of the screen width, loads the
 * fonts from assets and gives each control a small listener class that holds this activity. Images
 * pass between screens through static holders: a camera or gallery result goes into
 * SharedImageUri.imageUri before CutingActivity starts, and onResume shows SharedData.bitmap in
 * the crop view. Saving captures mainLayout's drawing cache as a JPEG, sends it to the media
 * scanner and opens the share screen. Static fields such as mainLayout, screenWidth and photoFile
 * keep whatever the most recent onCreate set.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotix.jacketmen.photosuit.color.ColorPickerDialog;

import java.io.File;
import java.io.FileOutputStream;

public class EditingActivity extends AppCompatActivity {

	Uri cameraImageUri;
	Toolbar editToolbar;
	Gallery suitGallery;
	ImageView suitsImage;
	/**
	 * Static so that the static disableall can walk its children; it is also the view that save
	 * captures into the output image.
	 */
	static RelativeLayout mainLayout;
	/**
	 * Set in onCreate from the window's default display. screenWidth is the unit for nearly every
	 * size below: on a 1080-pixel-wide screen the tab buttons come out at 108 pixels.
	 */
	public static int screenWidth, screenHeight;
	/**
	 * Taken from the application's resource metrics rather than the window; in the shown code
	 * displayWidth sizes only the gallery panel's height.
	 */
	int displayWidth, displayHeight;
	ImageView cropImage;
	/**
	 * Camera target file, static and kept across recreation through onSaveInstanceState so request
	 * 1888 can find the photo.
	 */
	public static File photoFile;
	File savedFile, saveDirectory;
	String savedPath;
	/**
	 * Set true just before CutingActivity is started from a pick result, and set false when the
	 * toolbar's home button closes this screen.
	 */
	public static boolean cutPending = false; 

	TextView previewText;
	TextView pinstripeText;
	TextView harryPielText;
	TextView tramlibText;
	TextView withTheWavesText;
	TextView oldBookshopText;
	TextView palModText;
	TextView racingNumbersText;
	TextView yedraText;
	TextView breakableText;
	TextView feathergraphyText;
	TextView remponkText;
	TextView zombieTreatsText;
	TextView kingthingsText;
	TextView headCaseText;
	TextView influenceText;

	/**
	 * Starting colors handed to the color pickers; pickTextColor and pickBackgroundColor pass the
	 * current value as the picker's initial color.
	 */
	int textColor = Color.BLUE;
	int backgroundColor = Color.GREEN;
	int defaultTextSize = 20;
	/**
	 * Passed to setTextSize(float), which reads it as scaled pixels, so the preview text is 30 sp.
	 */
	int previewTextSize = 30;

	Typeface headCaseFont;
	Typeface influenceFont;
	Typeface pinstripeFont;
	Typeface harryPielFont;
	Typeface tramlibFont;
	Typeface withTheWavesFont;
	Typeface oldBookshopFont;
	Typeface palModFont;
	Typeface racingNumbersFont;
	Typeface yedraFont;
	Typeface breakableFont;
	Typeface feathergraphyFont;
	Typeface remponkFont;
	Typeface zombieTreatsFont;
	Typeface kingthingsFont;
	EditText nameEditText;

	TextView doneText;
	TextView cancelText;
	SeekBar textSizeSeekBar;
	CheckBox boldCheck;
	CheckBox regularCheck;
	CheckBox italicCheck;
	CheckBox italicBoldCheck;
	ImageView almondImage;
	ImageView burntImage;
	ImageView hotPinkImage;
	ImageView cesiorImage;
	ImageView mayaBlueImage;
	ImageView greenImage;
	ImageView laserLemonImage;
	ImageView orangeImage;
	ImageView blackImage;
	ImageView suvaGreyImage;
	ImageView whiteImage;
	ImageView colorImage;
	LinearLayout textDialogLayout;
	RelativeLayout galleryLayout;
	boolean suitsShown = false;
	boolean patternsShown = false;
	ImageView leftArrow, rightArrow;

	GalleryAdapter galleryAdapter;
	/**
	 * Drawable ids indexed by SharedData.index in onCreate, so that index must fall in 0..23 for
	 * these 24 entries. Positions stop matching the numbers in the names after suit22: position 22
	 * holds suit24 and position 23 holds suit25.
	 */
	int[] suitIds = {
			R.drawable.suit1, 
			R.drawable.suit2,
			
			R.drawable.suit3, 
			R.drawable.suit4, R.drawable.suit5,
			R.drawable.suit6, R.drawable.suit7, R.drawable.suit8,
			R.drawable.suit9, R.drawable.suit10, R.drawable.suit11,
			R.drawable.suit12, R.drawable.suit13, R.drawable.suit14,
			R.drawable.suit15, R.drawable.suit16, R.drawable.suit17,
			R.drawable.suit18, R.drawable.suit19, R.drawable.suit20,
			R.drawable.suit21, R.drawable.suit22, R.drawable.suit24,
			R.drawable.suit25};
	/**
	 * Six ids: the color picker drawable at position 0, then bg1 to bg5 at positions 1 to 5.
	 */
	int[] patternImages = {
			R.drawable.color_picker,
			R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5};

	Button suitButton, galleryButton, patternButton, textButton;
	TextView suitText, galleryText, patternText, textText;
	AnimalFaceClipArt textClipArt;
	ConnectionDetector connectionDetector;
	LayoutInflater inflater;
	static int selectedPosition;
	boolean isOnline;
	Typeface defaultFont = headCaseFont;
	float[] colorMatrix = null;
	int position;
	LinearLayout mainLine;

	/**
	 * Static so the listener classes, which receive the activity, can open the picker. It starts
	 * from the current backgroundColor and delivers the choice to a BackgroundColorListener bound
	 * to the same activity.
	 */
	static void pickBackgroundColor(EditingActivity activity) {
		new ColorPickerDialog(activity, activity.backgroundColor, new BackgroundColorListener(activity)).show();
	}

	/**
	 * Same pattern as pickBackgroundColor, but seeded with textColor and answered by a
	 * TextColorListener.
	 */
	static void pickTextColor(EditingActivity activity) {
		new ColorPickerDialog(activity, activity.textColor, new TextColorListener(activity)).show();
	}

	/**
	 * Builds the whole screen in one pass: finds views, sizes them from screenWidth, prepares the
	 * storage folders and photo target, loads fonts and wires every listener. Listeners are
	 * attached before the fonts load, but they cannot fire until onCreate returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Locking portrait means the width-based sizes below are computed for a portrait screen.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.new_edittext);
		
		DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
		displayWidth = displayMetrics.widthPixels;
		displayHeight = displayMetrics.heightPixels;

		connectionDetector = new ConnectionDetector(getApplicationContext());
		// Connectivity is checked once here; nothing in the shown code refreshes isOnline later.
		isOnline = connectionDetector.isConnectingToInternet();

		leftArrow = (ImageView) findViewById(R.id.leftarrow);
		rightArrow = (ImageView) findViewById(R.id.rightarrow);
		suitButton = (Button) findViewById(R.id.suit);
		galleryButton = (Button) findViewById(R.id.gallry);
		patternButton = (Button) findViewById(R.id.pattern);
		textButton = (Button) findViewById(R.id.text);
		suitText = (TextView) findViewById(R.id.suittext);
		patternText = (TextView) findViewById(R.id.ptext);
		textText = (TextView) findViewById(R.id.ttext);
		galleryText = (TextView) findViewById(R.id.gallrytext);
		
		
		editToolbar = (Toolbar)findViewById(R.id.editToolbar);
		editToolbar.setTitle(getResources().getString(R.string.edit));
		// With the toolbar as the action bar and home shown as up, a tap on the arrow reaches
		// onOptionsItemSelected as android.R.id.home.
		setSupportActionBar(editToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		// Arrows are square at one sixteenth of the width, 67 pixels on a 1080-pixel screen after
		// integer division.
		leftArrow.getLayoutParams().width = screenWidth / 16;
		leftArrow.getLayoutParams().height = screenWidth / 16;
		rightArrow.getLayoutParams().width = screenWidth / 16;
		rightArrow.getLayoutParams().height = screenWidth / 16;

		mainLine = (LinearLayout) findViewById(R.id.mainline);
		mainLine.getLayoutParams().width = screenWidth;
		// The bar holding the four tabs spans the width and is one fifth as tall, 216 pixels at a
		// width of 1080.
		mainLine.getLayoutParams().height = screenWidth / 5;

		suitButton.getLayoutParams().width = screenWidth / 10;
		suitButton.getLayoutParams().height = screenWidth / 10;
		galleryButton.getLayoutParams().width = screenWidth / 10;
		galleryButton.getLayoutParams().height = screenWidth / 10;
		patternButton.getLayoutParams().width = screenWidth / 10;
		patternButton.getLayoutParams().height = screenWidth / 10;
		textButton.getLayoutParams().width = screenWidth / 10;
		textButton.getLayoutParams().height = screenWidth / 10;

		galleryLayout = (RelativeLayout) findViewById(R.id.gallery_layout);
		galleryLayout.getLayoutParams().width = screenWidth;
		// The float division is truncated to int: a 1080-pixel display gives 1080 / 1.17 = 923.07,
		// so the panel is 923 pixels tall.
		galleryLayout.getLayoutParams().height = (int) (displayWidth / 1.17F);
		suitGallery = (Gallery) findViewById(R.id.gal);
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

		suitsImage = (ImageView) findViewById(R.id.suits);

		// The preview text is made in code and added after the layout's own children, so a
		// RelativeLayout draws it above them. TextDragListener receives the activity so the drag
		// can work with its state.
		previewText = new TextView(this);
		previewText.setTextSize(previewTextSize);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 10;
		layoutParams.topMargin = 10;
		layoutParams.bottomMargin = -10;
		layoutParams.rightMargin = -10;
		previewText.setLayoutParams(layoutParams);
		mainLayout.addView(previewText);
		previewText.setOnTouchListener(new TextDragListener(this));

		// Shows the suit picked before this screen opened; an index outside 0..23 throws here and
		// stops onCreate.
		suitsImage.setImageResource(suitIds[SharedData.index]);

		cropImage = (ImageView) findViewById(R.id.crpImage);
		cropImage.setOnTouchListener(new MatrixTouchListener());

		// java.io.File collapses the doubled separator that results from adding both
		// File.separator and "/".
		File path = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "/"
				+ getString(R.string.hello_world) + File.separator);

		// On first run the folder is created. When it already exists, delete removes it only if it
		// is empty, so a folder that still holds earlier photos stays in place and mkdirs simply
		// finds it present.
		if (!path.exists()) {

			path.mkdirs();

		} else {

			path.delete();
			path.mkdirs();
		}

		// The millisecond timestamp gives each onCreate a new camera target name, unless a
		// recreated screen saved the one a camera may still be writing. Request 1888 reads this
		// file back in onActivityResult.
		photoFile = savedInstanceState != null && savedInstanceState.getSerializable("photoFile") != null ? (File) savedInstanceState.getSerializable("photoFile")
				: new File(path, String.valueOf(System.currentTimeMillis())
				+ "suites.jpg");

		// Starts the suit gallery on its second item with no gaps between items.
		suitGallery.setSelection(1);
		suitGallery.setSpacing(0);

		// Output folder named after the app; it is created if missing and never cleared here.
		saveDirectory = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/"
				+ getString(R.string.app_name));

		if (!saveDirectory.exists()) {

			saveDirectory.mkdirs();
		}

		Log.e("msg", "file name" + saveDirectory);

		// Gallery listeners and the four tab buttons each get their own listener object holding
		// this activity, which is how they reach its fields and methods.
		suitGallery.setOnItemSelectedListener(new GallerySelectionListener(this));
		
		suitGallery.setOnItemClickListener(new ItemSelectListener(this));
		suitButton.setOnClickListener(new SuitsTabListener(this));
		galleryButton.setOnClickListener(new GalleryTabListener(this));
		patternButton.setOnClickListener(new PatternTabListener(this));
		textButton.setOnClickListener(new TextTabListener(this));

		// Each font loads from the assets folder, so every path must match an asset file name
		// exactly, spaces and case included; the TextViews below need these Typefaces to exist
		// before setTypeface is called.
		headCaseFont = Typeface.createFromAsset(getAssets(), "font/Head Case.ttf"); 
		influenceFont = Typeface.createFromAsset(getAssets(), "font/influence.ttf"); 
		pinstripeFont = Typeface.createFromAsset(getAssets(), "font/Pinstripe-Bitmap.ttf");
		harryPielFont = Typeface.createFromAsset(getAssets(), "font/HarryPiel.ttf");
		tramlibFont = Typeface.createFromAsset(getAssets(), "font/tramlib.ttf");
		withTheWavesFont = Typeface.createFromAsset(getAssets(), "font/WithTheWaves.ttf");
		oldBookshopFont = Typeface.createFromAsset(getAssets(), "font/Old Bookshop HK.ttf");
		palModFont = Typeface.createFromAsset(getAssets(), "font/PalMod.ttf");
		racingNumbersFont = Typeface.createFromAsset(getAssets(), "font/RacingNumbers.ttf");
		yedraFont = Typeface.createFromAsset(getAssets(), "font/Yedra Purpurea.ttf");
		breakableFont = Typeface.createFromAsset(getAssets(), "font/Breakable.otf");
		feathergraphyFont = Typeface.createFromAsset(getAssets(), "font/Feathergraphy2.ttf");
		remponkFont = Typeface.createFromAsset(getAssets(), "font/REMPONK ITALIC.otf");
		zombieTreatsFont = Typeface.createFromAsset(getAssets(), "font/ZombieTreats.ttf");
		kingthingsFont = Typeface.createFromAsset(getAssets(), "font/Kingthings Inkydinky.ttf");

		textDialogLayout = (LinearLayout) findViewById(R.id.textdialoglinlay);
		textDialogLayout.getLayoutParams().width = screenWidth;
		textDialogLayout.getLayoutParams().height = (int) (screenWidth / 1.2F);
		// The text panel gets a black background with alpha 120 of 255, roughly 47 percent opaque,
		// so the picture stays visible behind it.
		Drawable initialColor = new ColorDrawable(Color.BLACK);
		initialColor.setAlpha(120);
		textDialogLayout.setBackgroundDrawable(initialColor);
		nameEditText = (EditText) findViewById(R.id.nameeditext);
		textSizeSeekBar = (SeekBar) findViewById(R.id.textsizeseekbar);
		// A fixed 20 sp for the entry field, while the font samples below scale with the screen.
		nameEditText.setTextSize(20);

		
		headCaseText = (TextView) findViewById(R.id.headcasetext);
		// setTextSize reads screenWidth / 25 as scaled pixels, not pixels: a 1080-pixel screen
		// gives 43 sp, which the system then multiplies by the density. Most samples are one
		// eighth of the width wide; this one is one eleventh.
		headCaseText.setTextSize(screenWidth / 25);
		headCaseText.getLayoutParams().height = screenWidth / 10;
		headCaseText.getLayoutParams().width = screenWidth / 11;
		headCaseText.setTypeface(headCaseFont);
		// Seeds the text field with a sample so the font samples have something to style before
		// the user types.
		nameEditText.setText("ExampleStudio");
		headCaseText.setOnClickListener(new FirstFontListener(this));

		influenceText = (TextView) findViewById(R.id.influencetext);
		influenceText.setTextSize(screenWidth / 25);
		influenceText.getLayoutParams().height = screenWidth / 10;
		influenceText.getLayoutParams().width = screenWidth / 8;
		influenceText.setTypeface(influenceFont);
		influenceText.setOnClickListener(new SecondFontListener(this));

		pinstripeText = (TextView) findViewById(R.id.pinstripetext);
		pinstripeText.setTextSize(screenWidth / 25);
		pinstripeText.getLayoutParams().height = screenWidth / 10;
		pinstripeText.getLayoutParams().width = screenWidth / 8;
		pinstripeText.setTypeface(pinstripeFont);
		pinstripeText.setOnClickListener(new FontOneClickListener(this));

		harryPielText = (TextView) findViewById(R.id.harrypieltext);
		harryPielText.setTextSize(screenWidth / 25);
		harryPielText.getLayoutParams().height = screenWidth / 10;
		harryPielText.getLayoutParams().width = screenWidth / 8;
		harryPielText.setTypeface(harryPielFont);
		harryPielText.setOnClickListener(new FontTwoClickListener(this));

		tramlibText = (TextView) findViewById(R.id.tramlibtext);
		tramlibText.setTextSize(screenWidth / 25);
		tramlibText.getLayoutParams().height = screenWidth / 10;
		tramlibText.getLayoutParams().width = screenWidth / 8;
		tramlibText.setTypeface(tramlibFont);
		tramlibText.setOnClickListener(new FontThreeClickListener(this));

		withTheWavesText = (TextView) findViewById(R.id.withthewavetext);
		withTheWavesText.setTextSize(screenWidth / 25);
		withTheWavesText.getLayoutParams().height = screenWidth / 10;
		withTheWavesText.getLayoutParams().width = screenWidth / 8;
		withTheWavesText.setTypeface(withTheWavesFont);
		withTheWavesText.setOnClickListener(new FontFourClickListener(this));

		oldBookshopText = (TextView) findViewById(R.id.oldbookshoptext);
		oldBookshopText.setTextSize(screenWidth / 25);
		oldBookshopText.getLayoutParams().height = screenWidth / 10;
		oldBookshopText.getLayoutParams().width = screenWidth / 8;
		oldBookshopText.setTypeface(oldBookshopFont);
		oldBookshopText.setOnClickListener(new FontFiveClickListener(this));

		palModText = (TextView) findViewById(R.id.palmodtext);
		palModText.setTextSize(screenWidth / 25);
		palModText.getLayoutParams().height = screenWidth / 10;
		palModText.getLayoutParams().width = screenWidth / 8;
		palModText.setTypeface(palModFont);
		palModText.setOnClickListener(new FontSixClickListener(this));

		racingNumbersText = (TextView) findViewById(R.id.racingnotext);
		// RacingNumbers uses a smaller divisor of 30, giving 36 sp at a width of 1080, while
		// ZombieTreats below uses 20 for a larger 54 sp.
		racingNumbersText.setTextSize(screenWidth / 30);
		racingNumbersText.getLayoutParams().height = screenWidth / 10;
		racingNumbersText.getLayoutParams().width = screenWidth / 8;
		racingNumbersText.setTypeface(racingNumbersFont);
		racingNumbersText.setOnClickListener(new FontSevenClickListener(this));

		yedraText = (TextView) findViewById(R.id.yedratext);
		yedraText.setTextSize(screenWidth / 25);
		yedraText.getLayoutParams().height = screenWidth / 10;
		yedraText.getLayoutParams().width = screenWidth / 8;
		yedraText.setTypeface(yedraFont);
		yedraText.setOnClickListener(new YedraFontListener(this));

		breakableText = (TextView) findViewById(R.id.breakabletext);
		breakableText.setTextSize(screenWidth / 25);
		breakableText.getLayoutParams().height = screenWidth / 10;
		breakableText.getLayoutParams().width = screenWidth / 8;
		breakableText.setTypeface(breakableFont);
		breakableText.setOnClickListener(new BreakableFontListener(this));

		feathergraphyText = (TextView) findViewById(R.id.feathergraphytext);
		feathergraphyText.setTextSize(screenWidth / 25);
		feathergraphyText.getLayoutParams().height = screenWidth / 10;
		feathergraphyText.getLayoutParams().width = screenWidth / 8;
		feathergraphyText.setTypeface(feathergraphyFont);
		feathergraphyText.setOnClickListener(new FeathergraphyFontListener(this));

		remponkText = (TextView) findViewById(R.id.remponktext);
		remponkText.setTextSize(screenWidth / 25);
		remponkText.getLayoutParams().height = screenWidth / 10;
		remponkText.getLayoutParams().width = screenWidth / 8;
		remponkText.setTypeface(remponkFont);
		remponkText.setOnClickListener(new RemponkFontListener(this));

		zombieTreatsText = (TextView) findViewById(R.id.zombietreatstext);
		zombieTreatsText.setTextSize(screenWidth / 20);
		zombieTreatsText.getLayoutParams().height = screenWidth / 10;
		zombieTreatsText.getLayoutParams().width = screenWidth / 8;
		zombieTreatsText.setTypeface(zombieTreatsFont);
		zombieTreatsText.setOnClickListener(new ZombieTreatsFontListener(this));

		kingthingsText = (TextView) findViewById(R.id.kingthingtext);
		kingthingsText.setTextSize(screenWidth / 25);
		// Only the height is set for this sample, so its width stays whatever the layout file
		// gives it.
		kingthingsText.getLayoutParams().height = screenWidth / 8;
		kingthingsText.setTypeface(kingthingsFont);
		kingthingsText.setOnClickListener(new KingthingsFontListener(this));

		almondImage = (ImageView) findViewById(R.id.almondclrimage);
		// Swatches are squares one twentieth of the width with a gap of one twenty-fifth: 54-pixel
		// squares and 43-pixel gaps at a width of 1080. Fresh LinearLayout parameters replace the
		// layout file's ones, which assumes each swatch sits directly in a LinearLayout.
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams1.rightMargin = screenWidth / 25;
		almondImage.setLayoutParams(layoutParams1);
		almondImage.setOnClickListener(new BrownColorClickListener(this));

		burntImage = (ImageView) findViewById(R.id.burntimage);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams2.rightMargin = screenWidth / 25;
		burntImage.setLayoutParams(layoutParams2);
		burntImage.setOnClickListener(new OrangeColorClickListener(this));

		hotPinkImage = (ImageView) findViewById(R.id.hotpinkimage);
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams3.rightMargin = screenWidth / 25;
		hotPinkImage.setLayoutParams(layoutParams3);
		hotPinkImage.setOnClickListener(new PinkColorClickListener(this));

		cesiorImage = (ImageView) findViewById(R.id.cesiorimage);
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams4.rightMargin = screenWidth / 25;
		cesiorImage.setLayoutParams(layoutParams4);
		cesiorImage.setOnClickListener(new PurpleColorClickListener(this));

		mayaBlueImage = (ImageView) findViewById(R.id.mayablueimage);
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams5.rightMargin = screenWidth / 25;
		mayaBlueImage.setLayoutParams(layoutParams5);
		mayaBlueImage.setOnClickListener(new LightBlueColorClickListener(this));

		greenImage = (ImageView) findViewById(R.id.greenimage);
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams6.rightMargin = screenWidth / 25;
		greenImage.setLayoutParams(layoutParams6);
		greenImage.setOnClickListener(new GreenColorClickListener(this));

		laserLemonImage = (ImageView) findViewById(R.id.laserlemonimage);
		LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams7.rightMargin = screenWidth / 25;
		laserLemonImage.setLayoutParams(layoutParams7);
		laserLemonImage.setOnClickListener(new YellowColorClickListener(this));

		orangeImage = (ImageView) findViewById(R.id.orangeimage);
		LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams8.rightMargin = screenWidth / 25;
		orangeImage.setLayoutParams(layoutParams8);
		orangeImage.setOnClickListener(new PeachColorClickListener(this));

		blackImage = (ImageView) findViewById(R.id.blackimage);
		LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams9.rightMargin = screenWidth / 25;
		blackImage.setLayoutParams(layoutParams9);
		blackImage.setOnClickListener(new BlackColorClickListener(this));

		suvaGreyImage = (ImageView) findViewById(R.id.suvagreyimage);
		LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(
				screenWidth / 20, screenWidth / 20);
		layoutParams10.rightMargin = screenWidth / 25;
		suvaGreyImage.setLayoutParams(layoutParams10);
		suvaGreyImage.setOnClickListener(new GrayColorClickListener(this));

		whiteImage = (ImageView) findViewById(R.id.whiteimage);
		// The last two swatches keep their layout-file parameters and are only resized, so they
		// get no right margin from this code.
		whiteImage.getLayoutParams().width = screenWidth / 20;
		whiteImage.getLayoutParams().height = screenWidth / 20;
		whiteImage.setOnClickListener(new WhiteColorClickListener(this));

		colorImage = (ImageView) findViewById(R.id.colorimage);
		colorImage.getLayoutParams().width = screenWidth / 20;
		colorImage.getLayoutParams().height = screenWidth / 20;
		// The final swatch opens the color choice through PickTextColorClickListener instead of
		// applying a fixed color.
		colorImage.setOnClickListener(new PickTextColorClickListener(this));

		textSizeSeekBar
				.setOnSeekBarChangeListener(new TextSizeChangeListener(this));

		regularCheck = (CheckBox) findViewById(R.id.regularcheck);
		boldCheck = (CheckBox) findViewById(R.id.boldcheck);
		italicCheck = (CheckBox) findViewById(R.id.italiccheck);
		italicBoldCheck = (CheckBox) findViewById(R.id.italicboldcheck);
		regularCheck = (CheckBox) findViewById(R.id.regularcheck);

		// Regular starts checked to match the plain style the text has before any style is chosen.
		regularCheck.setChecked(true);
		boldCheck = (CheckBox) findViewById(R.id.boldcheck);
		italicCheck = (CheckBox) findViewById(R.id.italiccheck);
		italicBoldCheck = (CheckBox) findViewById(R.id.italicboldcheck);
		// Each style box has its own listener; any mutual exclusion between the four boxes is up
		// to those listeners.
		regularCheck.setOnClickListener(new BoldToggleClickListener(this));
		boldCheck.setOnClickListener(new BoldToggleListener(this));
		italicCheck.setOnClickListener(new ItalicToggleListener(this));
		italicBoldCheck.setOnClickListener(new BoldItalicToggleListener(this));

		doneText = (TextView) findViewById(R.id.donetext);
		cancelText = (TextView) findViewById(R.id.canceltext);
		// Done hands the panel's settings to AddTextClickListener; Cancel goes to
		// HideTextClickListener.
		doneText.setOnClickListener(new AddTextClickListener(this));
		cancelText.setOnClickListener(new HideTextClickListener(this));

	}
	int[] galleryImages;
	String galleryMode;
	int offset;
	int deltaX, deltaY;
	ImageView touchedImageView;
	
	/**
	 * Static, so it works only after onCreate has assigned mainLayout. It walks the direct
	 * children and calls disableAll on every AnimalFaceClipArt it finds, leaving other views
	 * untouched; save calls it just before capturing the layout.
	 */
	public static void disableall(){
		 for (int i = 0; i < mainLayout.getChildCount(); i++) {
	                if (mainLayout.getChildAt(i) instanceof AnimalFaceClipArt) {
	                    AnimalFaceClipArt view = (AnimalFaceClipArt) mainLayout.getChildAt(i);
	                    view.disableAll();
	                }
	        }
	}
	/**
	 * Shows an untitled dialog with a camera option and a gallery option, each panel half the
	 * screen wide and a fifth as tall. The option listeners receive the dialog as well as the
	 * activity, and a touch outside it cancels it.
	 */
	public void createDialog(){
		Dialog dialog = new Dialog(EditingActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_screen);
		dialog.setCanceledOnTouchOutside(true);
		
		RelativeLayout dialog_camera_layout = (RelativeLayout) dialog.findViewById(R.id.camera_layout);
		RelativeLayout dialog_gallery_layout = (RelativeLayout) dialog.findViewById(R.id.gallery_layout);
		ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
		ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
		
		camera.getLayoutParams().width = screenWidth / 12;
		camera.getLayoutParams().height = screenWidth / 12;
		gallery.getLayoutParams().width = screenWidth / 12;
		gallery.getLayoutParams().height = screenWidth / 12;
		
		dialog_camera_layout.getLayoutParams().width = (int) (screenWidth/2f);
		dialog_camera_layout.getLayoutParams().height = screenWidth/5;
		dialog_gallery_layout.getLayoutParams().width = (int) (screenWidth/2f);
		dialog_gallery_layout.getLayoutParams().height = screenWidth/5;
		
		dialog_camera_layout.setOnClickListener(new CameraOptionListener(this, dialog));
		dialog_gallery_layout.setOnClickListener(new GalleryOptionListener(this, dialog));

		// The view with id view is set to half the screen width, the same as each option panel.
		View v = dialog.findViewById(R.id.view);
		v.getLayoutParams().width = screenWidth/2;
		
		dialog.show();
	}



	/**
	 * Puts all four tabs in their off state: hides the text panel and the gallery panel, sets
	 * every tab label to the same grey and every tab button to its off drawable.
	 */
	public void disable() {

		if (textDialogLayout.getVisibility() == View.VISIBLE) {
			textDialogLayout.setVisibility(View.GONE);
		}

		galleryLayout.setVisibility(View.GONE);

		suitText.setTextColor(Color.parseColor("#666972"));

		patternText.setTextColor(Color.parseColor("#666972"));

		textText.setTextColor(Color.parseColor("#666972"));

		galleryText.setTextColor(Color.parseColor("#666972"));

		
				patternButton.setBackgroundResource(R.drawable.pattern_off);

				textButton.setBackgroundResource(R.drawable.text_off);

				galleryButton.setBackgroundResource(R.drawable.gallery_off);

				suitButton.setBackgroundResource(R.drawable.suits_off);

		
	}

	/**
	 * Shown instead of closing at once. On API 21 and later the builder uses the Material alert
	 * theme; older versions get the default dialog style.
	 */
	public void exitalert() {

		AlertDialog.Builder alertDialog;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alertDialog = new AlertDialog.Builder(EditingActivity.this,
					android.R.style.Theme_Material_Dialog_Alert);
		} else {
			alertDialog = new AlertDialog.Builder(EditingActivity.this);

		}
		alertDialog.setTitle("Confirm");
		alertDialog.setMessage("Do you want to exit?");
		alertDialog.setPositiveButton(
				"Yes",
				new ExitConfirmListener(this));

		alertDialog.setNegativeButton("No",
				new DismissDialogListener(this));

		alertDialog.create().show();

	}

	/**
	 * Request 0 carries the picked image's Uri in data, while request 1888 reads the photo from
	 * photoFile, which the camera wrote. Results other than RESULT_OK do nothing, and any
	 * exception, such as a null data on request 0, is caught and dropped, so the screen stays as
	 * it was.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		try {

			if (resultCode == RESULT_OK) {

				switch (requestCode) {

				case 0:
					SharedImageUri.imageUri = data.getData();
					Intent i = new Intent(EditingActivity.this,
							CutingActivity.class);
					 // Only the gallery path adds CLEAR_TOP, which removes activities above an
					 // existing CutingActivity in the task instead of stacking a second copy.
					 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					cutPending = true;
					startActivity(i);
					break;

				case 1888:

					
						if (resultCode == RESULT_OK) {
							SharedImageUri.imageUri = Uri.fromFile(photoFile);

							Intent intent = new Intent(
									EditingActivity.this,
									CutingActivity.class);

							cutPending = true;
							startActivity(intent);

						}

					break;
				}

			}

		} catch (Exception e) {

		}

	}

	/**
	 * The back key goes through the exit confirmation rather than finishing the activity directly.
	 */
	@Override
	public void onBackPressed() {
		exitalert();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// File is Serializable, so the camera target survives recreation; onCreate reads the same
		// "photoFile" key back.
		outState.putSerializable("photoFile", photoFile);
	}

	/**
	 * Reloads the crop view whenever the screen comes back to the front, for example after
	 * CutingActivity, so it shows the latest SharedData.bitmap; a null bitmap clears the view.
	 */
	@Override
	protected void onResume() {
		cropImage.setImageBitmap(SharedData.bitmap);
		super.onResume();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.edit_menu, menu);
		return true;
	}
	
	/**
	 * Home clears cutPending and finishes. Save runs save and then falls into the default's break;
	 * both cases still return the superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			cutPending = false;
			finish();
			break;
		case R.id.Save:
			save();
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Does nothing when SharedData.bitmap is null. Otherwise it renders mainLayout, with the
	 * photo, suit, text and clip art as they appear, to a JPEG in saveDirectory, then opens the
	 * share screen with the file's path.
	 */
	public void save(){
		
		if(SharedData.bitmap!=null){
			
			 try {
			// Failures while disabling clip art are swallowed so saving still goes ahead.
			disableall();}
			 catch(Exception e){
				 
			 }
		 	
			 
		mainLayout.setDrawingCacheEnabled(true);
		
	
		// getDrawingCache renders mainLayout's current contents, which needs the cache enabled on
		// the line above.
		Bitmap bitmap1 = Bitmap.createBitmap(mainLayout.getDrawingCache());
		
		// The millisecond time makes a new name per save, in the form suits-<millis>.jpg.
		String name = "suits-" + System.currentTimeMillis() + ".jpg";
		savedFile = new File(saveDirectory, name);

		// If a file with this name already exists, this call deletes it and writes nothing; only a
		// free name leads to the write below.
		if (savedFile.exists()) {

			savedFile.delete();
		} else {

		try {
			Log.e("msg", "try statement");
			FileOutputStream out = new FileOutputStream(savedFile);
			// Quality 100 is the JPEG maximum; the success toast is shown before the stream is
			// flushed and closed.
			bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out);
			
			
			Toast.makeText(this, "Image saved successfully", Toast.LENGTH_SHORT).show();
			out.flush();
			out.close();
			mainLayout.setDrawingCacheEnabled(false);

			savedPath = savedFile.getAbsolutePath();
			
			// ask the media scanner to index the saved image
			Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			scanIntent.setData(Uri.fromFile(savedFile));
			sendBroadcast(scanIntent);
			
			Intent i = new Intent(this,Share_Activity.class);
			// Share_Activity receives index 1 and the absolute path; SavedFilesFragment.update
			// then receives the same path with false.
			i.putExtra("index", 1);
			i.putExtra("temp_savedPath",savedFile.getAbsolutePath());
			startActivity(i);
			SavedFilesFragment.update(savedFile.getAbsolutePath(),false);
			
		} catch (Exception e) {
			Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
		}
		}
			}
	} 

	/**
	 * Draws one line of text into a bitmap sized to fit it. ascent is negative, so baseline =
	 * -ascent is the distance from the top to the baseline. Adding 1.5 before truncation rounds up
	 * the pixel size: with ascent -28 and descent 7, the height is (int)(28 + 7 + 1.5) = 36. An
	 * empty string measures 0 wide, so w = 1 and the result is a bitmap one pixel wide.
	 */
	public Bitmap textAsBitmap(String text, float textSize, int textColor,
			Typeface typeface) {

		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTypeface(typeface);
		paint.setTextAlign(Align.LEFT);
		paint.setAntiAlias(true);
		float baseline = -paint.ascent();

		int w = (int) (paint.measureText(text) + 1.5f);
		int h = (int) (baseline + paint.descent() + 1.5f);
		Bitmap image = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, paint);
		return image;
	}

}
