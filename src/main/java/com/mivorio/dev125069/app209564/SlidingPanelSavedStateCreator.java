/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState objects from a Parcel.
 */
package com.mivorio.dev125069.app209564;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator implements Parcelable.Creator {
    public SlidingPanelSavedStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new SlidingPanel.SavedState(in);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a real SavedState array rather than Object[], so callers can cast the result to
        // SavedState[].
        return new SlidingPanel.SavedState[size];
    }
}
