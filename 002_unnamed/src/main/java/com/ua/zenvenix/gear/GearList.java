/*
 * A parcelable list of Gear entities built on AbstractEntityList. This class only fills in that
 * superclass's hooks: the list key "gear" and a factory that wraps a URL in a GearListRef.
 * Unparceling goes through CREATOR to a private constructor that leaves all reading to the
 * superclass.
 */
package com.ua.zenvenix.gear;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * List of {@link Gear}
 */

public class GearList extends AbstractEntityList<Gear, GearListRef> {

    private static final String LIST_KEY = "gear";

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    /**
     * Stores the given URL unchanged as the reference's href.
     */
    @Override
    public final EntityListRef createRef(String url) {
        return new GearListRef(url);
    }

    // /////////
    // Parcelable
    // /////////

    public GearList() {
        super();
    }

    /**
     * Reading order is owned by AbstractEntityList, so it must match what the superclass writes.
     */
    private GearList(Parcel in) {
        super(in);
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild a GearList from a Parcel.
     */
    public static final Parcelable.Creator<GearList> CREATOR = new Parcelable.Creator<GearList>() {
        @Override
        public GearList createFromParcel(Parcel in) {
            return new GearList(in);
        }

        @Override
        public GearList[] newArray(int size) {
            return new GearList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }
}
