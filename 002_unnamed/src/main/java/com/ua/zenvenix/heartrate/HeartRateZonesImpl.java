/*
 * Holds a user's heart rate zones as an ordered list. Gson fills it from "zones", and add appends
 * to the same list. Parcelling writes the base entity and then the typed list, and reads them back
 * in that order.
 */
package com.ua.zenvenix.heartrate;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart rate zones as the web API sends them: the "zones" array.
 */
public class HeartRateZonesImpl extends BaseEntity implements HeartRateZones {

    @SerializedName("zones")
    List<HeartRateZone> zones = new ArrayList<>();

    public HeartRateZonesImpl() {
    }

    private HeartRateZonesImpl(Parcel in) {
        super(in);
        // Replaces the initial list with the one read back from the parcel, in its written order.
        zones = in.createTypedArrayList(HeartRateZone.CREATOR);
    }

    @Override
    public void add(HeartRateZone zone) {
        zones.add(zone);
    }

    @Override
    public HeartRateZone getZone(int index) {
        // Index 0 is the first zone. An index outside the list throws IndexOutOfBoundsException.
        return zones.get(index);
    }

    @Override
    public List<HeartRateZone> getZones() {
        // Returns the live list, so changes a caller makes show up in this object.
        return zones;
    }

    @Override
    public EntityRef<HeartRateZones> getRef() {
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base entity, which is where the parcel constructor reads it.
        dest.writeTypedList(zones);
    }

    public static final Creator<HeartRateZonesImpl> CREATOR = new Creator<HeartRateZonesImpl>() {
        @Override
        public HeartRateZonesImpl createFromParcel(Parcel in) {
            return new HeartRateZonesImpl(in);
        }

        @Override
        public HeartRateZonesImpl[] newArray(int size) {
            return new HeartRateZonesImpl[size];
        }
    };
}
