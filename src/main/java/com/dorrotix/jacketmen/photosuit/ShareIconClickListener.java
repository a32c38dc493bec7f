package com.dorrotix.jacketmen.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the saved image with the app of one share cell. The "More" cell has no package, so it
 * offers every app that takes an image through the system chooser.
 */
final class ShareIconClickListener implements View.OnClickListener {
    final ShareIconAdapter adapter;
    final int position;

    ShareIconClickListener(ShareIconAdapter shareIconAdapter, int i) {
        adapter = shareIconAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        Share_Activity activity = adapter.activity;
        AppInfo app = (AppInfo) activity.appList.get(position);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.savedPath)));
        if (app.getPackName() == null) {
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        } else {
            intent.setPackage(app.getPackName());
            activity.startActivity(intent);
        }
    }
}
