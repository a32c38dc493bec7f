package com.dorrotix.jacketmen.photosuit;

import android.view.View;

/**
 * Runnable run through the activity's handler as pollRunnable. While SharedData.apps is null it
 * reposts pollRunnable after one second.
 */
final class AppListPoller implements Runnable {
    final Share_Activity activity;

    AppListPoller(Share_Activity share_activity) {
        activity = share_activity;
    }

    // Polls once a second until the app list is loaded; the list is hidden every 25 attempts.
    @Override
    public final void run() {
        // A non-null list counts as loaded even if it is empty.
        if(SharedData.apps != null){
            // When connected is false nothing is reposted, so polling ends without the list
            // being shown.
            if(activity.connected){
                activity.appGridAdapter = new AppGridAdapter(activity);
                activity.appGrid.setAdapter(activity.appGridAdapter);
                Share_Activity.getListViewSize(activity.appGrid);
                activity.appGrid.setVisibility(View.VISIBLE);
                activity.handler.removeCallbacks(activity.pollRunnable);
            }
        }else{
            activity.pollCount++;
            if(activity.pollCount == 25){
                activity.pollCount = 0;
                activity.appGrid.setVisibility(View.GONE);
                activity.handler.removeCallbacks(activity.pollRunnable);
            }
            activity.handler.postDelayed(activity.pollRunnable, 1000L);
        }
    }
}
