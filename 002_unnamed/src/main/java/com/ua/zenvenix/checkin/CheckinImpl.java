/*
 * Checkin entity that Gson fills from JSON and Android carries across Parcels. Beyond what
 * BaseEntity parcels, it stores only the check-in time, and it builds its self reference lazily
 * from the entity's "self" link.
 */
package com.ua.zenvenix.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.place.Place;
import com.ua.zenvenix.user.User;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * @hide
 */
public class CheckinImpl extends BaseEntity implements Checkin {

    public static final Parcelable.Creator<CheckinImpl> CREATOR = new Creator<CheckinImpl>() {
        @Override
        public CheckinImpl createFromParcel(Parcel source) {
            return new CheckinImpl(source);
        }

        @Override
        public CheckinImpl[] newArray(int size) {
            return new CheckinImpl[size];
        }
    };

    private static final String USER_KEY = "user";
    private static final String PLACE_KEY = "place";

    @SerializedName("checkin_datetime")
    Date checkinDatetime;

    /**
     * Being transient, these refs are skipped by Gson, and writeToParcel does not write them
     * either.
     */
    transient EntityRef<User> userRef;

    transient EntityRef<Place> placeRef;
    transient EntityRef<Checkin> selfRef;

    public CheckinImpl() {
        // Empty
    }

    /**
     * Reads in the same order writeToParcel writes, base fields first and then the date, which may
     * be null because writeValue and readValue carry nulls.
     */
    private CheckinImpl(Parcel in) {
        super(in);
        this.checkinDatetime = (Date) in.readValue(Date.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EntityRef getRef() {
        // The ref is cached after the first success; while no self link exists this returns null
        // and tries again on the next call.
        if (selfRef == null) {
            Link link = getLink("self");
            if (link != null) {
                selfRef = new LinkEntityRef<>(link.getId(), link.getHref());
            }
        }
        return selfRef;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.checkinDatetime);
    }
}
