package com.dorrotix.jacketmen.photosuit.navigation;

import android.content.Context;

import java.io.File;

/**
 * Files of downloaded images, kept in the app's cache folder.
 */
public final class FileCache {
	private final File cacheDir;

	public FileCache(final Context context) {
		this.cacheDir = context.getCacheDir();
	}

	/**
	 * The cache file for an image address, named from the address's hash code; it may not exist
	 * yet.
	 */
	public final File getFile(final String url) {
		return new File(this.cacheDir, String.valueOf(url.hashCode()));
	}
}
