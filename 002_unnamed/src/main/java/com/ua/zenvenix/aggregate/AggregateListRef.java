/*
 * Names a page of aggregates by its href alone. It has no id, and its parcel holds only the href
 * string.
 */
package com.ua.zenvenix.aggregate;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

/**
 * A page of aggregates, known only by its path.
 */
public class AggregateListRef implements EntityListRef<Aggregate> {

    private final String href;

    public AggregateListRef(String href) {
        this.href = href;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        // Always null, since a page ref carries only an href.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(href);
    }

    public static final Parcelable.Creator<AggregateListRef> CREATOR = new Parcelable.Creator<AggregateListRef>() {
        @Override
        public AggregateListRef createFromParcel(Parcel in) {
            // Rebuilds the ref through the public constructor from the single string that
            // writeToParcel wrote.
            return new AggregateListRef(in.readString());
        }

        @Override
        public AggregateListRef[] newArray(int size) {
            return new AggregateListRef[size];
        }
    };
}
