/*
 * Parcelable creator for the tab strip's SavedState. It rebuilds one from a parcel through its
 * parcel constructor and allocates arrays of the requested size.
 */
package com.dorrotix.jacketmen.photosuit;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    public final PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in);
    }

    public final PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
