/*
 * Loads the featured-app feed: both parsers read the feed URL off the main thread, then the main
 * thread copies the parsed lists into MainActivity.featuredApps and SharedData.apps.
 */
package com.dorrotix.jacketmen.photosuit;

import android.os.AsyncTask;

import com.dorrotix.jacketmen.photosuit.navigation.Load_apps;
import com.dorrotix.jacketmen.photosuit.navigation.PrimaryAppXmlParser;
import com.dorrotix.jacketmen.photosuit.navigation.SecondaryAppXmlParser;

public final class LoadAppsAltTask extends AsyncTask<String, Void, Boolean> {
	final MainActivity activity;

	public LoadAppsAltTask(MainActivity activity) {
		this.activity = activity;
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	protected final Boolean doInBackground(String... params) {
		try {
			new PrimaryAppXmlParser().parseXmlData(activity.getString(R.string.feed_base_url) + "featured.xml");
			new SecondaryAppXmlParser().parseXmlData(activity.getString(R.string.feed_base_url) + "featured.xml");
			// Any exception from either parser ends the work with false instead of failing the
			// task.
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	protected final void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The copy depends on both parsed lists holding at least four entries, not on the returned
		// flag. featuredApps is appended to, while SharedData.apps is cleared and refilled with
		// the primary apps, then the secondary apps.
		if (Load_apps.primaryApps != null && Load_apps.primaryApps.size() >= 4 && Load_apps.secondaryApps != null && Load_apps.secondaryApps.size() >= 4) {
			MainActivity.featuredApps.addAll(Load_apps.primaryApps);
			if (SharedData.apps != null) {
				SharedData.apps.clear();
			}
			SharedData.apps.addAll(Load_apps.primaryApps);
			SharedData.apps.addAll(Load_apps.secondaryApps);
		}
	}
}
