/*
 * MainActivity is the app's main screen, built around a navigation drawer, a tabbed pager of suits
 * and banner and interstitial ads, with a custom exit dialog. onCreate checks connectivity once
 * and stores the result in isOnline, which later steers initViews, onBackPressed and selectItem.
 * When online, onCreate creates and loads an interstitial ad, starts a Timer behind a
 * non-cancelable progress dialog and attaches the ad listener, but does not itself set the content
 * view or call initViews. When offline, it sets the layout and calls initViews straight away.
 * Static fields (screenWidth, screenHeight, viewPager, featuredApps) hold state that
 * showExitDialog and other classes read.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorrotix.jacketmen.photosuit.navigation.Load_apps;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    private PagerSlidingTabStrip tabStrip;
    SuitsPagerAdapter pagerAdapter;
    /**
     * Screen size in pixels, written by initViews from the default display; static so
     * showExitDialog and other classes can size views from it.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static ViewPager viewPager;
    Toolbar toolbar;
    InterstitialAd interstitialAd;
    ProgressDialog loadingDialog;
    ConnectionDetector connectionChecker;
    /**
     * Snapshot of connectivity taken once in onCreate; later checks read this value and do not
     * re-query the network.
     */
    boolean isOnline;
    /**
     * Built in both onCreate and initViews; one shared instance is started on several views at
     * once.
     */
    Animation pulseAnimation;
    /**
     * Raw list read by showExitDialog, which fills its four tiles only when the list holds at
     * least four entries.
     */
    static List featuredApps = new ArrayList();
    ImageLoader imageLoader;
    RelativeLayout sideView;
    Timer timer;
    TimerTask timerTask;
    /**
     * A Handler created with no Looper argument binds to the thread constructing the activity,
     * which is the main thread.
     */
    final Handler handler = new Handler();
    int tickCount = 0;

    /**
     * Sizes the drawer, header and circle from the display, builds the drawer and tabbed pager,
     * and adds a banner when online; it calls findViewById, so the content view must already be
     * set.
     */
    public void initViews() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;


        // The app list is fetched in the background only when a connection was found in onCreate.
        if (isOnline) {
            new LoadAppsTask(this).execute();
        }


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Showing the home-as-up affordance gives the drawer toggle an icon to draw its indicator
        // on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        sideView = (RelativeLayout) findViewById(R.id.sideview);
        // Side panel takes two thirds of the width, e.g. 1080 - 1080/3 = 1080 - 360 = 720 px.
        sideView.getLayoutParams().width = screenWidth - screenWidth / 3;

        RelativeLayout headerView = (RelativeLayout) findViewById(R.id.headerView);
        // Header takes a third of the screen height, e.g. 1920 / 3 = 640 px.
        headerView.getLayoutParams().height = screenHeight / 3;

        ImageView circleview = (ImageView) findViewById(R.id.circleView);
        // Kept square by using the width for both sides, e.g. 1080 / 3 = 360 px by 360 px.
        circleview.getLayoutParams().width = screenWidth / 3;
        circleview.getLayoutParams().height = screenWidth / 3;


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        List<ImageItem> imageItems = new ArrayList<>();
        // Row order here sets the positions selectItem switches on, so reordering or inserting
        // rows changes which action each row performs.
        imageItems.add(new ImageItem("LiveWallpapers", R.drawable.livewallpaper));
        imageItems.add(new ImageItem("Photo Frames", R.drawable.frames1));
        imageItems.add(new ImageItem("Tools", R.drawable.tools));
        imageItems.add(new ImageItem("Photo Suites", R.drawable.suit));
        imageItems.add(new ImageItem("More Apps", R.drawable.moreapps));
        imageItems.add(new ImageItem("Games", R.drawable.games_icon));
        imageItems.add(new ImageItem("Rate Us", R.drawable.rateus));
        imageItems.add(new ImageItem("Exit", R.drawable.exit));

        NavItemAdapter adapter = new NavItemAdapter(this, imageItems, screenWidth, screenHeight);

        drawerList.setAdapter(adapter);
        // The toggle is registered as the drawer listener so its indicator follows the drawer's
        // slide and open state.
        drawerToggle = new DrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);


        drawerToggle.setDrawerIndicatorEnabled(true);


        drawerList.setOnItemClickListener(new ItemClickListener(this));

        // Syncs the indicator with the drawer's current open or closed state after the toggle is
        // set up.
        drawerToggle.syncState();


        imageLoader = new ImageLoader(this);
        // Scales from 100% down to 90% around the view's centre over 300 ms, then reverses,
        // repeating forever, so one shrink-and-grow cycle takes 600 ms.
        pulseAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);





        tabStrip = (PagerSlidingTabStrip)

                findViewById(R.id.tabs) ;

        tabStrip.setTextColor(Color.RED);
        tabStrip.setShouldExpand(true);


        pagerAdapter = new

                SuitsPagerAdapter(this,getSupportFragmentManager());

        viewPager =

                (ViewPager)

                        findViewById(R.id.pager);

        viewPager.setAdapter(pagerAdapter);
        // Converts 4 dp to pixels for the current density, e.g. density 3.0 gives 12 px between
        // pages.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        // Binds the tab strip to the pager only after the adapter has been set on it.
        tabStrip.setViewPager(viewPager);


        View view = findViewById(R.id.view_place);


        // The ad placeholder is shown and a banner is added only when online; offline the
        // placeholder is hidden with GONE so it takes no space.
        if (isOnline) {
            view.setVisibility(View.VISIBLE);


            // Any exception while building or loading the banner is caught, so it does not
            // propagate out of initViews.
            try {
                AdView adview = new AdView(this);
                adview.setAdSize(AdSize.BANNER);
                adview.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.banner);
                frameLayout.addView(adview);
                AdRequest adRequest = new AdRequest.Builder().build();
                adview.loadAd(adRequest);
            } catch (Exception ex) {

            }
        } else {

            view.setVisibility(View.GONE);

        }

    }



    @Override
    public void onBackPressed() {
        // The temporary photo from SuitsFragment is deleted on every back press, before either
        // branch runs.
        if (SuitsFragment.photoFile != null && SuitsFragment.photoFile.exists()) {
            SuitsFragment.photoFile.delete();
        }

        // Online, back opens the exit dialog, and leaving is decided by its buttons; offline, the
        // static saved paths are cleared and the activity finishes at once.
        if (isOnline)
        {
            showExitDialog();
        }
        else
        {
            try
            {
                SavedFilesFragment.savedPaths.clear();
            }
            catch (Exception ex)
            {

            }
            finish();

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initializeTimerTask() {
        // A new CounterTask is made each time because a java.util.TimerTask cannot be scheduled
        // more than once.
        timerTask = new CounterTask(this);
    }

    public void startTimer() {
        // Shown with cancelable set to false, so back cannot dismiss it while the timer runs.
        loadingDialog = ProgressDialog.show(this, null, "Ads Loading please wait...", false, false);
        timer = new Timer();
        initializeTimerTask();
        // The task first runs after 100 ms and then every 1000 ms on the Timer's own background
        // thread, not the UI thread.
        timer.schedule(timerTask, 100, 1000);
    }






    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Forwards the change so the drawer toggle can update its indicator for the new
        // configuration.
        drawerToggle.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectionChecker = new ConnectionDetector(this);
        // Connectivity is checked once here; the result decides which start-up path runs.
        isOnline = connectionChecker.isConnectingToInternet();

        if (isOnline)
        {
            interstitialAd = new InterstitialAd(this);
            // The interstitial's unit id comes from resources; a request is built and loaded right
            // after.
            interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ad_id_entry));
            loadInterstitialAd();
            startTimer();
            interstitialAd.setAdListener(new InterstitialAdListener(this));

        }
        else
        {
            // Offline path: the layout is set and the views are built immediately, with no ad or
            // timer.
            setContentView(R.layout.activity_sgv);
            initViews();
        }
        // Built on both paths, so showExitDialog has an animation even when initViews has not run.
        pulseAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; returning true still lets the menu be shown, which leaves it
        // empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the interstitial with a default request; any exception is printed and not rethrown.
     */
    final void loadInterstitialAd()
    {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds a custom, untitled exit dialog sized from the static screen size, with four
     * featured-app tiles and rate, more-apps, exit and cancel buttons.
     */
    final void showExitDialog() {

        final Dialog exitDialog=new Dialog(this);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit_layout);

        // The dialog's own reduced size, kept apart from the static fields so each dialog starts
        // from the screen size. Example: a width of 1080 becomes 1080 - 108 = 972, and a height of
        // 1920 becomes 1920 - 96 = 1824.
        int screenWidth=MainActivity.screenWidth - MainActivity.screenWidth/10;
        int screenHeight=MainActivity.screenHeight - MainActivity.screenHeight/20;

        LinearLayout linear=(LinearLayout)exitDialog.findViewById(R.id.linear442);
        linear.getLayoutParams().width=screenWidth;
        // Continuing the 1824 px example: 1824/12 = 152 and 1824/9 = 202, then 202 * 4.5 = 909.0,
        // so the height is 152 + 909 = 1061 px.
        linear.getLayoutParams().height=screenHeight/12 + (int)((screenHeight/9)*4.5);

        LinearLayout linear1=(LinearLayout)exitDialog. findViewById(R.id.linear12);
        linear1.getLayoutParams().width=screenWidth;
        linear1.getLayoutParams().height=screenHeight/12;

        LinearLayout linear2=(LinearLayout)exitDialog.findViewById(R.id.linear22);
        linear2.getLayoutParams().width=screenWidth;
        // With the same example the middle section is 152 * 6 = 912 px tall.
        linear2.getLayoutParams().height=(screenHeight/12)*6;

        RelativeLayout real1=(RelativeLayout)exitDialog.findViewById(R.id.real12);
        real1.getLayoutParams().width=screenWidth;
        // 152 * 1.4 = 212.8, which the int cast truncates to 212 px.
        real1.getLayoutParams().height=(int)((screenHeight/12)*1.4);

        RelativeLayout real2=(RelativeLayout)exitDialog.findViewById(R.id.real22);
        real2.getLayoutParams().width=screenWidth;
        real2.getLayoutParams().height=(int)((screenHeight/12)*1.4);

        View view=exitDialog.findViewById(R.id.view2);
        view.getLayoutParams().width=screenWidth;
        // 1824 / 11 = 165 px under integer division.
        view.getLayoutParams().height=screenHeight/11;

        ImageView more=(ImageView)exitDialog.findViewById(R.id.exitmore);
        ViewGroup.LayoutParams params=more.getLayoutParams();
        // Square button of a sixth of the dialog width, e.g. 972 / 6f = 162.0, so 162 px.
        params.width=(int)(screenWidth/6f);
        params.height=(int)(screenWidth/6f);
        StateListDrawable onMoreclick=new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the empty default set must
        // stay last; placed first, it would match every state.
        onMoreclick.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.exitmoreapppress));
        onMoreclick.addState(new int[] {android.R.attr.state_focused}, getResources().getDrawable(R.drawable.exitmoreapppress));
        onMoreclick.addState(new int[] { }, getResources().getDrawable(R.drawable.exitmoreapp));
        more.setBackgroundDrawable(onMoreclick);

        ImageView rateus=(ImageView)exitDialog.findViewById(R.id.exitrate);
        ViewGroup.LayoutParams param1=rateus.getLayoutParams();
        param1.width=(int)(screenWidth/6f);
        param1.height=(int)(screenWidth/6f);
        StateListDrawable onRateclick=new StateListDrawable();
        onRateclick.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.exitrateuspress));
        onRateclick.addState(new int[] {android.R.attr.state_focused}, getResources().getDrawable(R.drawable.exitrateuspress));
        onRateclick.addState(new int[] { }, getResources().getDrawable(R.drawable.exitrateus));
        rateus.setBackgroundDrawable(onRateclick);

        ImageView image1=(ImageView)exitDialog.findViewById(R.id.firstImage);
        // Each tile is a third of the dialog width less 20 px, e.g. 972/3 - 20 = 304 px.
        image1.getLayoutParams().width=screenWidth/3 - 20;
        image1.getLayoutParams().height=screenWidth/3 - 20;
        ImageView image2=(ImageView)exitDialog.findViewById(R.id.secondImage);
        image2.getLayoutParams().width=screenWidth/3 - 20;
        image2.getLayoutParams().height=screenWidth/3 - 20;
        ImageView image3=(ImageView)exitDialog.findViewById(R.id.thirdImage);
        image3.getLayoutParams().width=screenWidth/3 - 20;
        image3.getLayoutParams().height=screenWidth/3 - 20;
        ImageView image4=(ImageView)exitDialog.findViewById(R.id.fourthImage);
        image4.getLayoutParams().width=screenWidth/3 - 20;
        image4.getLayoutParams().height=screenWidth/3 - 20;


        ImageView exit=(ImageView)exitDialog.findViewById(R.id.exitImage);
        // Exit and cancel are half the width by a quarter, e.g. 486 by 243 px.
        exit.getLayoutParams().width=screenWidth/2;
        exit.getLayoutParams().height=screenWidth/4;

        ImageView cancel=(ImageView)exitDialog.findViewById(R.id.cancelImage);
        cancel.getLayoutParams().width=screenWidth/2;
        cancel.getLayoutParams().height=screenWidth/4;


        // All four tiles share one Animation object, so they pulse in step.
        image1.startAnimation(pulseAnimation);
        image2.startAnimation(pulseAnimation);
        image3.startAnimation(pulseAnimation);
        image4.startAnimation(pulseAnimation);

        TextView text1=(TextView)exitDialog.findViewById(R.id.firstText);
        TextView text2=(TextView)exitDialog.findViewById(R.id.secondText);
        TextView text3=(TextView)exitDialog.findViewById(R.id.thirdText);
        TextView text4=(TextView)exitDialog.findViewById(R.id.fourthText);


        // The listeners receive the dialog so they can dismiss it.
        more.setOnClickListener(new ExitMoreListener(this,exitDialog));

        rateus.setOnClickListener(new RateAppListener(this,exitDialog));


        // Tiles are filled only when there are at least four entries. Every entry is cast to
        // FeedApp, so any other element type throws ClassCastException.
        if (featuredApps != null && featuredApps.size() >= 4) {
            text1.setText(((FeedApp) featuredApps.get(0)).getAppName());
            text2.setText(((FeedApp) featuredApps.get(1)).getAppName());
            text3.setText(((FeedApp) featuredApps.get(2)).getAppName());
            text4.setText(((FeedApp) featuredApps.get(3)).getAppName());
        }

        if (featuredApps != null && featuredApps.size() >= 4) {
            // Each tile's image is loaded from the entry's image URL, taken as a string.
            imageLoader.DisplayImage(((FeedApp) featuredApps.get(0)).getImgUrl().toString(), image1);
            imageLoader.DisplayImage(((FeedApp) featuredApps.get(1)).getImgUrl().toString(), image2);
            imageLoader.DisplayImage(((FeedApp) featuredApps.get(2)).getImgUrl().toString(), image3);
            imageLoader.DisplayImage(((FeedApp) featuredApps.get(3)).getImgUrl().toString(), image4);

            // Starting the shared animation again restarts it on the tiles after their images are
            // set.
            image1.startAnimation(pulseAnimation);
            image2.startAnimation(pulseAnimation);
            image3.startAnimation(pulseAnimation);
            image4.startAnimation(pulseAnimation);

        }

        // Tiles only become clickable when online and when four entries exist; otherwise tapping
        // them does nothing.
        if (isOnline)
        {
            if (featuredApps != null && featuredApps.size() >= 4) {
                image1.setOnClickListener(new OpenFirstAppListener(this));
                image2.setOnClickListener(new OpenSecondAppListener(this));
                image3.setOnClickListener(new OpenThirdAppListener(this));
                image4.setOnClickListener(new OpenFourthAppListener(this));
            }
        }


        cancel.setOnClickListener(new DialogCloseListener(this,exitDialog));

        exit.setOnClickListener(new ExitDialogListener(this,exitDialog));

        // Not cancelable, so back and outside taps do not close it; only the cancel and exit
        // buttons do.
        exitDialog.setCancelable(false);
        exitDialog.show();


    }


    // Handles a tap on a navigation drawer entry
    static void selectItem(MainActivity activity, int position) {
        // Positions must follow the order of imageItems in initViews. The mapping is 0→0
        // (default), 1→3, 2→1, 3→2, 4→4 and 5→5 for AppDataUtils.count. 6 opens the store page
        // and 7 exits. Positions outside 0–7 also fall to default.
        switch (position) {
            // Each online branch sets the static AppDataUtils.count before starting Load_apps;
            // offline, the no-internet dialog is shown instead.
            case 1:
                if (activity.isOnline) {
                    AppDataUtils.count = 3;
                    activity.startActivity(new Intent(activity, Load_apps.class));
                    break;
                }
                activity.No_Internet_Dialouge();
                break;
            case 2:
                if (activity.isOnline) {
                    AppDataUtils.count = 1;
                    activity.startActivity(new Intent(activity, Load_apps.class));
                    break;
                }
                activity.No_Internet_Dialouge();
                break;
            case 3:
                if (activity.isOnline) {
                    AppDataUtils.count = 2;
                    activity.startActivity(new Intent(activity, Load_apps.class));
                    break;
                }
                activity.No_Internet_Dialouge();
                break;
            case 4:
                if (activity.isOnline) {
                    AppDataUtils.count = 4;
                    activity.startActivity(new Intent(activity, Load_apps.class));
                    break;
                }
                activity.No_Internet_Dialouge();
                break;
            case 5:
                if (activity.isOnline) {
                    AppDataUtils.count = 5;
                    activity.startActivity(new Intent(activity, Load_apps.class));
                    break;
                }
                activity.No_Internet_Dialouge();
                break;
            case 6:
                if (activity.isOnline) {
                    // Opens this app's page through a market: URI, which an installed store app
                    // resolves.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                    break;
                }
                activity.No_Internet_Dialouge();
                break;
            case 7:
                if (activity.isOnline) {
                    activity.showExitDialog();
                    break;
                }
                // Offline, the exit row finishes directly without the dialog.
                activity.finish();
                break;
            default:
                if (activity.isOnline) {
                    AppDataUtils.count = 0;
                    activity.startActivity(new Intent(activity, Load_apps.class));
                    break;
                }
                activity.No_Internet_Dialouge();
                break;
        }
        // Runs after every case, including the ones that finish the activity, marking the tapped
        // row and closing the drawer by its side panel.
        activity.drawerList.setItemChecked(position, true);
        activity.drawerLayout.closeDrawer(activity.sideView);
    }


    /**
     * Shows a two-button alert telling the user there is no connection, each button with its own
     * listener.
     */
    public void No_Internet_Dialouge() {



        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The HTML font tag colours the message black whatever the dialog theme's text colour is.
        builder.setMessage(Html.fromHtml("<font color='#000000'>Sorry No Internet Connection please try again later</font>"));

        builder.setPositiveButton("Ok",new MainDismissListener(this));
        builder.setNegativeButton("Cancel",  new ConfirmDismissListener(this));

        builder.create();
        builder.show();
    }


}
