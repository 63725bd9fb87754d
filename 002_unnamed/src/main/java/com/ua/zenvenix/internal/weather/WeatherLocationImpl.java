/*
 * Holds a latitude and a longitude read from JSON and carries them across parcels; either one may
 * be null when the API leaves it out.
 */
package com.ua.zenvenix.internal.weather;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Where a weather report was taken.
 */
public class WeatherLocationImpl implements WeatherLocation {

    /**
     * These are boxed Doubles so that a missing coordinate stays null rather than becoming 0.0,
     * which is a real position.
     */
    @SerializedName("latitude")
    Double latitude;
    @SerializedName("longitude")
    Double longitude;

    public WeatherLocationImpl() {
    }

    /**
     * The order must match writeToParcel: latitude first, then longitude.
     */
    private WeatherLocationImpl(Parcel in) {
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null is written and read back as null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    public static final Creator<WeatherLocationImpl> CREATOR = new Creator<WeatherLocationImpl>() {
        @Override
        public WeatherLocationImpl createFromParcel(Parcel in) {
            return new WeatherLocationImpl(in);
        }

        @Override
        public WeatherLocationImpl[] newArray(int size) {
            return new WeatherLocationImpl[size];
        }
    };
}
