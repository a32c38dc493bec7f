/*
 * Maps a page index to an icon resource id.
 */
package com.dorrotix.jacketmen.photosuit;

public interface PageIconProvider {
	int getPageIconResId(int i);
}
