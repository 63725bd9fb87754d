/*
 * Points at one page of sleep records by its href alone. It has no id, and parceling keeps only
 * the href, which the private constructor reads back when CREATOR calls it.
 */
package com.ua.zenvenix.sleep;

import android.os.Parcel;

import com.ua.zenvenix.EntityListRef;

/**
 * Reference to a page of {@link Sleep}s by its href.
 */
public class SleepListRef implements EntityListRef<Sleep> {
    private final String href;

    public SleepListRef(String href) {
        this.href = href;
    }

    private SleepListRef(Parcel in) {
        href = in.readString();
    }

    @Override
    public String getId() {
        // A list has no id of its own; the href alone names it.
        return null;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    public static final Creator<SleepListRef> CREATOR = new Creator<SleepListRef>() {
        @Override
        public SleepListRef createFromParcel(Parcel in) {
            return new SleepListRef(in);
        }

        @Override
        public SleepListRef[] newArray(int size) {
            return new SleepListRef[size];
        }
    };
}
