/*
 * Click handler bound to one tab index; a click moves the strip's pager to that page.
 */
package com.dorrotix.jacketmen.photosuit;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	private final int pageIndex;

	public final void onClick(View v) {
		strip.pager.setCurrentItem(pageIndex);
	}

	final PagerSlidingTabStrip strip;

	TabClickListener(PagerSlidingTabStrip strip, int pageIndex) {
		this.strip = strip;
		this.pageIndex = pageIndex;
	}
}
