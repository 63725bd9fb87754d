/*
 * Concrete weather association entity: Gson fills status, and the links come from BaseEntity, from
 * JSON, and the whole object can cross an Android Parcel with BaseEntity state first and status
 * last. References to itself and to its weather are built on demand from the "self" and "weather"
 * links.
 */
package com.ua.zenvenix.internal.weather.association;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.weather.WeatherRef;

import com.google.gson.annotations.SerializedName;

public class WeatherAssociationImpl extends BaseEntity implements WeatherAssociation {

    public static final String LINK_WEATHER = "weather";

    @SerializedName("status")
    String status;

    /**
     * Transient and never parcelled, so neither Gson nor the parcel constructor sets it; it is
     * rebuilt from the links on the first getWeatherRef call.
     */
    transient private WeatherRef weatherRef;

    public WeatherAssociationImpl() {

    }

    /**
     * Must read in the order writeToParcel writes: BaseEntity state first, then status.
     */
    public WeatherAssociationImpl(Parcel in) {
        super(in);
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
    }

    @Override
    public WeatherAssociationRef getRef() {
        // Returns null when there is no self link; unlike the weather ref, a new reference is made
        // on every call.
        Link selfLink = getLink("self");
        if (selfLink == null) return null;

        return new WeatherAssociationRef(selfLink.getHref());
    }

    public WeatherRef getWeatherRef() {
        // Once set, the cached ref is returned without rechecking links; while the weather link is
        // absent, each call looks again and returns null.
        if (weatherRef == null) {
            Link link = getLink(LINK_WEATHER);
            if (link != null) {
                weatherRef = new WeatherRef(link.getHref());
            }
        }

        return weatherRef;
    }

    public static final Parcelable.Creator<WeatherAssociationImpl> CREATOR = new Parcelable.Creator<WeatherAssociationImpl>() {
        @Override
        public WeatherAssociationImpl createFromParcel(Parcel in) {
            return new WeatherAssociationImpl(in);
        }

        @Override
        public WeatherAssociationImpl[] newArray(int size) {
            return new WeatherAssociationImpl[size];
        }
    };
}
