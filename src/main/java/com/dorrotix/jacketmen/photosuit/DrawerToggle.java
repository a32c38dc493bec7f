/*
 * Drawer toggle bound to the open and close string resources. On each open or close it runs the
 * base handling first, then invalidates the activity's options menu so it is rebuilt, and writes
 * an error-level log line.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.View;

final class DrawerToggle extends ActionBarDrawerToggle {
	final MainActivity activity;

	DrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout) {
		super(host, drawerLayout, R.string.drawer_open, R.string.drawer_close);
		this.activity = activity;
	}

	public final void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		activity.invalidateOptionsMenu();
		Log.e("closed", "-------");
	}

	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		activity.invalidateOptionsMenu();
		Log.e("opened", "-------");
	}
}
