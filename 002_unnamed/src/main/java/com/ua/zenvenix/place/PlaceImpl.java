/*
 * Place entity filled by Gson through the SerializedName fields and carried across Parcels. The
 * parcel constructor and writeToParcel both let BaseEntity handle its part first, then move name,
 * distance and location in that order. The self reference is derived lazily from the links and
 * cached.
 */
package com.ua.zenvenix.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.location.Location;

import com.google.gson.annotations.SerializedName;

public class PlaceImpl extends BaseEntity implements Place {

    /**
     * Cache for getRef. Being transient keeps Gson from writing it, and it is not parceled, so it
     * is rebuilt from the links after unparceling.
     */
    transient EntityRef<Place> selfRef;

    @SerializedName("name")
    String name;
    @SerializedName("distance")
    Double distance;
    @SerializedName("location")
    Location location;

    public PlaceImpl() {
    }
    public static Parcelable.Creator<PlaceImpl> CREATOR = new Parcelable.Creator<PlaceImpl>() {
        @Override
        public PlaceImpl createFromParcel(final Parcel source) {
            return new PlaceImpl(source);
        }

        @Override
        public PlaceImpl[] newArray(final int size) {
            return new PlaceImpl[size];
        }
    };
    private PlaceImpl(final Parcel in) {
        super(in);
        this.name = in.readString();
        // The readValue and writeValue pair keeps a null distance or location as null.
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        this.location = (Location) in.readValue(Location.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EntityRef getRef() {
        // If there is no self link, nothing is cached, so each later call looks the link up again.
        if (selfRef == null) {
            final Link link = getLink("self");
            if (link != null) {
                selfRef = new LinkEntityRef(link.getId(), link.getHref());
            }
        }

        return selfRef;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeValue(this.distance);
        dest.writeValue(this.location);
    }
}
