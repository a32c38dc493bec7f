/*
 * Fills the share screen's app grid from the shared app list, one cell per FeedApp, with its icon
 * and name. Cells are sized from the activity's screen dimensions when they are first inflated.
 * After that, each cell's views are kept in an AppViewHolder tag so reused cells are only rebound.
 */
package com.dorrotix.jacketmen.photosuit;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class AppGridAdapter extends BaseAdapter{
    final Share_Activity activity;

    AppGridAdapter(Share_Activity share_activity) {
        activity = share_activity;
    }

    @Override
    public final int getCount() {
        // The count and every lookup read SharedData.apps directly, so the list must not change
        // while the grid shows it.
        return SharedData.apps.size();
    }

    @Override
    public final Object getItem(int i) {
        return SharedData.apps.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        AppViewHolder appviewholder;
        // Sizing runs only for new views, and recycled views keep the size set at inflation. For
        // example, on a 1080x1920 screen a cell is 540 wide and 640 - 240 = 400 high.
        if (view == null) {
            view = View.inflate(activity.getApplicationContext(), R.layout.app_grid_items, null);
            appviewholder = new AppViewHolder(activity);
            appviewholder.root = (RelativeLayout) view.findViewById(R.id.root);
            ViewGroup.LayoutParams layoutParams = appviewholder.root.getLayoutParams();
            layoutParams.width = activity.screenWidth/2;
            layoutParams.height = (activity.screenHeight/3) - (activity.screenHeight/8);
            appviewholder.icon = (ImageView) view.findViewById(R.id.iv_cache_icon);
            ViewGroup.LayoutParams iconParams = appviewholder.icon.getLayoutParams();
            // For example, with screenWidth 1080 the icon is 360 - 108 = 252 pixels square.
            iconParams.width = (activity.screenWidth/3) - (activity.screenWidth/10);
            iconParams.height = (activity.screenWidth/3) - (activity.screenWidth/10);
            appviewholder.name = (TextView) view.findViewById(R.id.tv_cache_name);
            view.setTag(appviewholder);
        } else {
            appviewholder = (AppViewHolder) view.getTag();
        }
        // Every entry must be a FeedApp, or this cast throws. The activity's image loader gets the
        // URL string together with the target icon view.
        activity.imageLoader.DisplayImage(((FeedApp) SharedData.apps.get(i)).getImgUrl().toString(), appviewholder.icon);
        appviewholder.name.setText(((FeedApp) SharedData.apps.get(i)).getAppName());
        Log.e("",""+i);
        return view;
    }
}
