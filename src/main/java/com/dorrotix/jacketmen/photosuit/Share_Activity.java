/*
 * Shows a saved image, passed by path in the "temp_savedPath" intent extra, and offers ways to
 * share it, set it as wallpaper or delete it. onCreate builds the share targets by matching
 * installed apps that accept an image ACTION_SEND against a fixed set of names, with a "More"
 * entry kept at the end. A task on the main-thread handler reposts itself to redraw the preview
 * every 500 ms and finishes the screen once the file no longer exists; onDestroy removes it. A
 * banner ad is added only when a connection is reported at creation.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This Activity show's all share features
 */
public class Share_Activity extends AppCompatActivity {

    public int pollCount = 0;
    GridView shareGrid;
    GridView appGrid;
    AppGridAdapter appGridAdapter;
    AlertDialog.Builder dialogBuilder;
    String savedPath = null;
    File savedFile = null;
    float scale = 1.0f;
    int screenWidth, screenHeight;
    /**
     * Holds the share targets. The "More" entry is added first and found apps are inserted before
     * it, so it stays last.
     */
    ArrayList appList;
    /**
     * These two lists are parallel: the icon at index n belongs to the app name at index n.
     */
    ArrayList appNames, appIcons;
    ImageLoader imageLoader;
    Toolbar toolbar;
    Bitmap previewBitmap;
    RelativeLayout imageContainer;
    ImageView previewImage;
    ConnectionDetector networkChecker;
    boolean connected;
    /**
     * Created along with the activity on the main thread, so tasks posted to it run on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler();
    final Runnable pollRunnable = new AppListPoller(this);
    /**
     * Runs every 500 ms after a first delay of 1000 ms. A missing file finishes the activity, and
     * any exception while loading is dropped so the loop keeps going.
     */
    final Runnable refreshTask = new Runnable() {
        public void run() {
            try {
                if (new File(savedPath).exists()) {
                    imageLoader.DisplayImage(savedPath, previewImage, true);
                } else {
                    Share_Activity.this.finish();
                }
            } catch (Exception ignored) {
            }
            // Reposts even after finish() is called, until onDestroy takes it off the queue.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Asks the media scanner to index the given file.
     */
    static void scanFile(Share_Activity activity, File file) {
        // Broadcasts a media-scanner request for the file's URI so the media index picks up the
        // file.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        activity.sendBroadcast(scanIntent);
    }

    /**
     * This method sets the grid's height to half the summed height of its items.
     *
     * @param myListView GridView
     */
    public static void getListViewSize(GridView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        // With no adapter, the grid's height is left as it is.
        if (myListAdapter != null) {
            int totalHeight = 0;
            View listItem = null;
            for (int size = 0; size < myListAdapter.getCount(); size++) {
                listItem = myListAdapter.getView(size, null, myListView);
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Each item is measured without limits, so its height is its natural content
                // height.
                listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                listItem.layout(0, 0, listItem.getMeasuredWidth(), listItem.getMeasuredHeight());
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams myParam = myListView.getLayoutParams();
            // One pixel is added per gap between items, and the sum is halved with integer
            // division. For 4 items of 100 px this gives (400 + 3) / 2 = 201; for 0 items it gives
            // -1 / 2 = 0.
            myParam.height = totalHeight + (myListAdapter.getCount() - 1) * 1;
            myParam.height = myParam.height / 2;
            myListView.setLayoutParams(myParam);
            Log.i("height of listItem:", String.valueOf(totalHeight));
        }
    }

    /**
     * This method asks for confirmation before deleting
     */
    public void delete() {
        // API 21 and above get the Material alert theme; older versions use the default dialog
        // style.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            dialogBuilder = new AlertDialog.Builder(Share_Activity.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialogBuilder = new AlertDialog.Builder(Share_Activity.this);
        }
        dialogBuilder.setTitle("Do you want to delete..?");
        // Because the dialog is not cancelable, back or an outside touch can't close it, and the
        // user must choose Yes or No, each handled by its own listener.
        dialogBuilder.setCancelable(false);

        dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(Share_Activity.this));
        dialogBuilder.setNegativeButton("No", new DismissClickListener(Share_Activity.this));
        dialogBuilder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // deactivate orientation change

        setContentView(R.layout.activity_share_);
        toolbar = (Toolbar) findViewById(R.id.shareToolbar);
        toolbar.setTitle(getResources().getString(R.string.share));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appNames = new ArrayList();
        appIcons = new ArrayList();
        appList = new ArrayList();


        /**
         * Banner ad on screen top shows here when connected
         */
        networkChecker = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked only once here. Both the banner and appGrid's visibility depend
        // on this single result.
        connected = networkChecker.isConnectingToInternet();
        if (connected) {
            // Any failure while building or loading the ad is ignored, so the rest of the screen
            // still loads.
            try {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));
                FrameLayout mAdViewLayout = (FrameLayout) findViewById(R.id.banner);
                mAdViewLayout.addView(mAdView);
                AdRequest mAdRequest = new AdRequest.Builder().build();
                mAdView.loadAd(mAdRequest);
            } catch (Exception ignored) {
            }
        }
        imageLoader = new ImageLoader(Share_Activity.this);
        /**
         * dynamic views implements here
         */

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        appGrid = (GridView) findViewById(R.id.appgrid);
        // When offline, appGrid keeps whatever visibility the layout gives it.
        if (connected) {
            appGrid.setVisibility(View.VISIBLE);
        }

        // The "More" entry goes in first; later inserts at size - 1 push it to the end.
        AppInfo moreApps = new AppInfo(Share_Activity.this);
        moreApps.setAppName("More");
        moreApps.setIcon(R.drawable.more_apps_icon_share_screen);
        appList.add(moreApps);
        appNames.add("Facebook");
        appNames.add("WhatsApp");
        appNames.add("Twitter");
        appNames.add("Instagram");
        appNames.add("SHAREit");
        appIcons.add(R.drawable.facebook_icon);
        appIcons.add(R.drawable.whatsapp_icon);
        appIcons.add(R.drawable.twitter_icon);
        appIcons.add(R.drawable.instagarm_icon);
        appIcons.add(R.drawable.share_it_icon);
        shareGrid = (GridView) findViewById(R.id.gridView);
        // Spacing scales with screen width; for example, 1080 px wide gives 21 px gaps.
        shareGrid.setHorizontalSpacing(screenWidth / 50);
        shareGrid.setVerticalSpacing(screenWidth / 50);
        previewImage = (ImageView) findViewById(R.id.showimg);
        savedPath = getIntent().getStringExtra("temp_savedPath");
        // decodeFile returns null when the file can't be decoded, which leaves the preview empty
        // until refreshTask loads it.
        previewBitmap = BitmapFactory.decodeFile(savedPath);
        previewImage.setImageBitmap(previewBitmap);
        imageContainer = (RelativeLayout) findViewById(R.id.imgrel);
        imageContainer.getLayoutParams().width = screenWidth;
        // The preview area spans the full width and a third of the height, for example 1080 by 640
        // on a 1080 by 1920 screen.
        imageContainer.getLayoutParams().height = screenHeight / 3;
        // The refresh loop starts after one second, while the poller runs at once.
        handler.postDelayed(refreshTask, 1000);
        handler.post(pollRunnable);

        appGrid.setOnItemClickListener(new AppGridClickListener(Share_Activity.this));

        Intent appIntent = new Intent();
        appIntent.setAction(Intent.ACTION_SEND);
        Uri appUri = Uri.parse("" + savedPath);
        appIntent.setType("image/*");
        appIntent.putExtra(Intent.EXTRA_STREAM, appUri);
        // Lists each activity that can receive a shared image; only these are matched against
        // appNames.
        List<ResolveInfo> allApps = getPackageManager().queryIntentActivities(appIntent, 0);

        // Names are tried in list order. For each name, the first activity whose label starts with
        // it, ignoring case, is taken, so a label that merely begins with "twitter" also matches.
        for (int names = 0; names < appNames.size(); names++) {
            for (ResolveInfo resInfo : allApps) {
                if (resInfo.activityInfo.loadLabel(getPackageManager()).toString().toLowerCase().startsWith(((String) appNames.get(names)).toLowerCase())) {
                    AppInfo app = new AppInfo(Share_Activity.this);
                    app.setAppName("" + resInfo.activityInfo.loadLabel(getPackageManager()).toString());
                    app.setPackName("" + resInfo.activityInfo.packageName.toString());
                    app.setIcon((Integer) appIcons.get(names));
                    // Inserting at size - 1 places the app just before "More" and keeps the found
                    // apps in appNames order.
                    appList.add((appList.size() - 1), app);
                    break;
                }
            }
            // Stops once four apps are found, so appList holds at most five entries including
            // "More".
            if (appList.size() >= 5) {
                break;
            }
        }

        ShareIconAdapter adapter = new ShareIconAdapter(Share_Activity.this);
        shareGrid.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // refreshTask reposts itself, so it is taken off the queue when the screen goes.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.setwall:
                try {
                    // Decodes the saved file again and sets it as the wallpaper. On IOException
                    // only the stack trace is printed and no toast appears.
                    getApplicationContext().setWallpaper(BitmapFactory.decodeFile(savedPath));
                    Toast.makeText(Share_Activity.this, "Wallpaper Successfully Updated....", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.delete:
                delete();
                break;
            default:
                break;
        }

        // The superclass call runs for every item, after the case above has been handled.
        return super.onOptionsItemSelected(item);
    }
}
