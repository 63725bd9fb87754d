/*
 * Route point with latitude, longitude, elevation and distance. It is filled by Gson from short
 * JSON keys or by the constructor, and copied through Parcels. Elevation may arrive under either
 * of two keys, so both are kept and getElevation picks one. The parcel constructor and
 * writeToParcel move the same five nullable Doubles in the same order.
 */
package com.ua.zenvenix.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PointImpl extends BaseEntity implements Point, Parcelable {

    private static final String POI_MARKER_LINK_NAME = "marker_icon";

    @SerializedName("lat")
    Double latitude;
    @SerializedName("lng")
    Double longitude;
    @SerializedName("elv")
    Double elevation;
    /**
     * Elevation is sometimes tagged with <code>ele</code>, other times <code>elv</code>.
     * This one is used when <code>elv</code> is missing.
     */
    @SerializedName("ele")
    Double elevationAlternate;
    @SerializedName("dis")
    Double distance;


    /**
     * Stores the given elevation in both slots, so getElevation returns it whichever slot is read.
     */
    public PointImpl(final Double latitude, final Double longitude, final Double elevation, final Double distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.elevationAlternate = elevation;
        this.distance = distance;
    }

    public static final Parcelable.Creator<PointImpl> CREATOR = new Parcelable.Creator<PointImpl>() {
        @Override
        public PointImpl createFromParcel(final Parcel source) {
            return new PointImpl(source);
        }

        @Override
        public PointImpl[] newArray(final int size) {
            return new PointImpl[size];
        }
    };

    /**
     * Fields are read in the order writeToParcel writes them: lat, lng, elv, ele, dis. Reordering
     * either side shifts every value. readValue keeps nulls as null.
     */
    private PointImpl(final Parcel in) {
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.elevation = (Double) in.readValue(Double.class.getClassLoader());
        this.elevationAlternate = (Double) in.readValue(Double.class.getClassLoader());
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final Double getElevation() {
        // Prefers elv. For example, JSON with only "ele": 12.5 leaves elevation null, so 12.5 is
        // returned. The result is null if both keys are missing.
        return (elevation != null ? elevation : elevationAlternate);
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeValue(this.elevation);
        dest.writeValue(this.elevationAlternate);
        dest.writeValue(this.distance);
    }
}
