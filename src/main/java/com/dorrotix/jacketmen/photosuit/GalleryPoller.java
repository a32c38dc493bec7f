package com.dorrotix.jacketmen.photosuit;

import android.view.View;

/**
 * Runnable run through the activity's handler as pollRunnable. While SharedData.apps is null it
 * reposts pollRunnable after one second.
 */
final class GalleryPoller implements Runnable {
    final Share_Activity activity;

    GalleryPoller(Share_Activity share_activity) {
        activity = share_activity;
    }

    // Polls once a second until the app list is loaded; the list is hidden every 25 attempts.
    @Override
    public final void run() {
        // A non-null list counts as loaded even if it is empty.
        if(SharedData.apps != null){
            // When showMoreApps is false nothing is reposted, so polling ends without the list
            // being shown.
            if(activity.showMoreApps){
                activity.appGridAdapter = new AppGridAdapter(activity, (byte)0);
                activity.appsListView.setAdapter(activity.appGridAdapter);
                Share_Activity.getListViewSize(activity.appsListView);
                activity.appsListView.setVisibility(View.VISIBLE);
                activity.handler.removeCallbacks(activity.pollRunnable);
            }
        }else{
            activity.retryCount++;
            if(activity.retryCount == 25){
                activity.retryCount = 0;
                activity.appsListView.setVisibility(View.GONE);
                activity.handler.removeCallbacks(activity.pollRunnable);
            }
            activity.handler.postDelayed(activity.pollRunnable, 1000L);
        }
    }
}
