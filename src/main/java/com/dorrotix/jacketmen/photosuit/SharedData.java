package com.dorrotix.jacketmen.photosuit;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class SharedData {

	public static int index;
	public static Bitmap bitmap;
	/**
	 * Starts as an empty list, not null. AppListPoller treats any non-null list as loaded.
	 */
	public static ArrayList apps = new ArrayList();

}
