package com.talvomex.www.hd.View;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class AutoScrollTextView$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<AutoScrollTextView$SavedState> CREATOR = new Parcelable.Creator<AutoScrollTextView$SavedState>() {
        @Override
        public AutoScrollTextView$SavedState createFromParcel(Parcel in) {
            return new AutoScrollTextView$SavedState(in);
        }

        @Override
        public AutoScrollTextView$SavedState[] newArray(int size) {
            return new AutoScrollTextView$SavedState[size];
        }
    };
    public boolean scrolling = false;
    public float offset = 0.0F;

    private AutoScrollTextView$SavedState(Parcel in) {
        super(in);
        // The read order must match writeToParcel: super state, then the boolean array, then the
        // float.
        boolean[] val = in.createBooleanArray();
        // A null or empty array leaves scrolling false.
        if(val != null && val.length > 0) {
            this.scrolling = val[0];
        }

        this.offset = in.readFloat();
    }

    AutoScrollTextView$SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The flag is wrapped in a one-element array, which the Parcel constructor unpacks.
        out.writeBooleanArray(new boolean[]{this.scrolling});
        out.writeFloat(this.offset);
    }
}
