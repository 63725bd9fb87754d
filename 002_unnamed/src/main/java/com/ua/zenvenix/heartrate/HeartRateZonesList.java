/*
 * Supplies the two things the generic entity page needs for heart rate zone sets: the base class
 * finds its entities in "_embedded" under LIST_KEY, and turns "next", "prev" and "self" links into
 * HeartRateZonesListRef objects through createRef. CREATOR rebuilds a page from a parcel through
 * the private constructor.
 */
package com.ua.zenvenix.heartrate;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A page of the user's heart rate zone sets, read from the "heart_rate_zones" key.
 */
public class HeartRateZonesList extends AbstractEntityList<HeartRateZones, HeartRateZonesListRef> {

    private static final String LIST_KEY = "heart_rate_zones";

    public HeartRateZonesList() {
    }

    /**
     * Reached through CREATOR; the base constructor reads the parcel in the same order that
     * writeToParcel wrote it.
     */
    private HeartRateZonesList(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<HeartRateZonesList> CREATOR = new Parcelable.Creator<HeartRateZonesList>() {
        public HeartRateZonesList createFromParcel(Parcel source) {
            return new HeartRateZonesList(source);
        }

        public HeartRateZonesList[] newArray(int size) {
            return new HeartRateZonesList[size];
        }
    };

    @Override
    public final String getListKey() {
        return LIST_KEY;
    }

    @Override
    public final EntityListRef createRef(String href) {
        // The base class calls this with the href of a "next", "prev" or "self" link.
        return new HeartRateZonesListRef(href);
    }
}
