/*
 * Holds a story source that has no data of its own. Gson builds it through the public no-argument
 * constructor, and a parcel round trip gives back an empty instance.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;
import com.ua.zenvenix.Source;

/**
 * A story source as the API returns it.
 */
public class SourceImpl implements Source {

    public SourceImpl() {
    }

    private SourceImpl(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the parcel constructor must read nothing. A field added later has to be
     * written here and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<SourceImpl> CREATOR = new Parcelable.Creator<SourceImpl>() {
        @Override
        public SourceImpl createFromParcel(Parcel in) {
            return new SourceImpl(in);
        }

        @Override
        public SourceImpl[] newArray(int size) {
            return new SourceImpl[size];
        }
    };
}
