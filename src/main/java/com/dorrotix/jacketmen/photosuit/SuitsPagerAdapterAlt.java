/*
 * Two-page fragment adapter: page 0 is a new SuitsFragment and page 1 a new SavedFilesFragment.
 * The titles array gives the page titles, and its length sets the page count.
 */
package com.dorrotix.jacketmen.photosuit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

final class SuitsPagerAdapterAlt extends android.support.v4.app.FragmentPagerAdapter {
	final MainActivity activity;
	private final String[] titles = new String[]{"Suits", "View Files"};

	public SuitsPagerAdapterAlt(MainActivity activity, FragmentManager fm) {
        super(fm);
		this.activity = activity;
	}

	public final int getCount() {
		return titles.length;
	}

	public final CharSequence getPageTitle(int position) {
		return titles[position];
	}

	public final Fragment getItem(int position) {
		switch (position) {
			case 0:
				return new SuitsFragment();
			case 1:
				return new SavedFilesFragment();
			// Any other position falls back to a new SuitsFragment.
			default:
				return new SuitsFragment();
		}
	}
}
