/*
 * Builds the share screen's grid of target apps from the activity's appList, where each entry must
 * be an AppInfo. Each cell shows the app's icon on a square button and its name beneath. A tap on
 * the button goes to a ShareIconClickListener that is given this adapter and the cell's position.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

final class ShareIconAdapter extends BaseAdapter {
    final Share_Activity activity;

    ShareIconAdapter(Share_Activity share_activity) {
        activity = share_activity;
    }

    @Override
    public final int getCount() {
        return activity.appList.size();
    }

    @Override
    public final Object getItem(int i) {
        return activity.appList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        // A new cell is inflated on every call, and the recycled view passed in is discarded.
        view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.custom_gv, null);
        ImageButton imagebutton = (ImageButton)view.findViewById(R.id.shareicon);
        TextView textview = (TextView)view.findViewById(R.id.appnametv);
        ViewGroup.LayoutParams layoutParams = imagebutton.getLayoutParams();
        // The button is a square one seventh of the screen width, for example 1080 / 7 = 154 px.
        layoutParams.height = activity.screenWidth / 7;
        layoutParams.width = activity.screenWidth / 7;
        imagebutton.setBackgroundResource(((AppInfo)activity.appList.get(i)).getIcon());
        textview.setText("" + ((AppInfo)activity.appList.get(i)).getAppName());
        imagebutton.setOnClickListener(new ShareIconClickListener(this, i));
        return view;
    }
}
