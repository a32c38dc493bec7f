/*
 * Holds one share target for ShareIconAdapter: its display name, an icon drawable resource id,
 * which the adapter passes to setBackgroundResource, and a package name.
 */
package com.dorrotix.jacketmen.photosuit;

final class AppInfo {
    String appName;
    int icon;
    String packName;
    final Share_Activity activity;

    AppInfo(Share_Activity share_activity) {
        activity = share_activity;
    }

    public final String getAppName() {
        return appName;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getPackName() {
        return packName;
    }

    public final void setAppName(String s) {
        appName = s;
    }

    public final void setIcon(int i) {
        icon = i;
    }

    public final void setPackName(String s) {
        packName = s;
    }
}
