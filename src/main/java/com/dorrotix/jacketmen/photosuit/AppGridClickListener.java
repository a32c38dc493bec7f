package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class AppGridClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Share_Activity activity;

    AppGridClickListener(Share_Activity share_activity) {
        activity = share_activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes SharedData.apps directly, so every entry must be a FeedApp and the
        // list must match what the grid shows.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((FeedApp)SharedData.apps.get(i)).getAppUrl())));
    }
}
