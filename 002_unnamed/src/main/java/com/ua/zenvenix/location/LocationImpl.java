/*
 * Stores three strings for country, region and locality. Gson fills them through the
 * SerializedName fields, or the constructor sets them, and they are written to a parcel in that
 * order. LocationAdapter reads the Location interface as this class.
 */
package com.ua.zenvenix.location;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class LocationImpl implements Location {

    @SerializedName("country")
    String country;

    @SerializedName("region")
    String region;

    @SerializedName("locality")
    String locality;

    public LocationImpl() {
    }

    /**
     * No argument is checked, so any of them may be null; writeString and readString keep those
     * nulls.
     */
    public LocationImpl(String country, String region, String locality) {
        this.country = country;
        this.region = region;
        this.locality = locality;
    }

    /**
     * Reads country, then region, then locality, the same order that writeToParcel uses; swapping
     * the order on either side would mix up the fields.
     */
    protected LocationImpl(Parcel in) {
        country = in.readString();
        region = in.readString();
        locality = in.readString();
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String getLocality() {
        return locality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(region);
        dest.writeString(locality);
    }

    public static final Creator<LocationImpl> CREATOR = new Creator<LocationImpl>() {
        @Override
        public LocationImpl createFromParcel(Parcel in) {
            return new LocationImpl(in);
        }

        @Override
        public LocationImpl[] newArray(int size) {
            return new LocationImpl[size];
        }
    };
}
