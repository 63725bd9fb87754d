/*
 * A parcelable list of GearBrand entities built on AbstractEntityList. It supplies only the
 * superclass's hooks: the list key "gearbrand" and a factory wrapping a URL in a GearBrandListRef.
 * Unparceling runs through CREATOR to a private constructor that leaves all reading to the
 * superclass.
 */
package com.ua.zenvenix.gear.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * List of {@link GearBrand}
 */

public class GearBrandList extends AbstractEntityList<GearBrand, GearBrandListRef> {

    // /////////
    // Parcelable
    // /////////

    public GearBrandList() {
        super();
    }

    /**
     * Reading order belongs to AbstractEntityList and must match what it writes.
     */
    private GearBrandList(Parcel in) {
        super(in);
    }

    @Override
    public final String getListKey() {
        return "gearbrand";
    }

    @Override
    public final EntityListRef createRef(String url) {
        // Stores the given URL unchanged as the reference's href.
        return new GearBrandListRef(url);
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild the list from a Parcel.
     */
    public static final Parcelable.Creator<GearBrandList> CREATOR = new Parcelable.Creator<GearBrandList>() {
        @Override
        public GearBrandList createFromParcel(Parcel in) {
            return new GearBrandList(in);
        }

        @Override
        public GearBrandList[] newArray(int size) {
            return new GearBrandList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }
}
