/*
 * Names one sleep record by id and href, leaving storage and parceling to LinkEntityRef. Only the
 * typed constructors and CREATOR are added here, so that a parceled reference comes back as a
 * SleepRef.
 */
package com.ua.zenvenix.sleep;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A reference to a sleep record by its id and path.
 */
public class SleepRef extends LinkEntityRef<Sleep> {

    public SleepRef(String id, String href) {
        super(id, href);
    }

    private SleepRef(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SleepRef> CREATOR = new Parcelable.Creator<SleepRef>() {
        @Override
        public SleepRef createFromParcel(Parcel in) {
            return new SleepRef(in);
        }

        @Override
        public SleepRef[] newArray(int size) {
            return new SleepRef[size];
        }
    };
}
