/*
 * Stores one position point: an offset as a primitive double and latitude, longitude and elevation
 * as nullable Doubles. Entries order by offset through compareTo, and parceling writes the offset
 * and then the three coordinates, which the parcel constructor reads back in the same order.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position series point; a coordinate the device did not give stays null.
 */
public class WorkoutPositionEntryImpl implements WorkoutPositionEntry {

    double offset;
    Double latitude;
    Double longitude;
    Double elevation;

    public WorkoutPositionEntryImpl(double offset, Double latitude, Double longitude, Double elevation) {
        this.offset = offset;
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    /**
     * readValue with its type tag brings a null coordinate back as null; the offset is a plain
     * double and is never null.
     */
    private WorkoutPositionEntryImpl(Parcel in) {
        this.offset = in.readDouble();
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.elevation = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public final double getOffset() {
        return offset;
    }

    @Override
    public final Double getLatitude() {
        return latitude;
    }

    @Override
    public final Double getLongitude() {
        return longitude;
    }

    @Override
    public final Double getElevation() {
        return elevation;
    }

    /**
     * Entries sort by offset.
     */
    @Override
    public final int compareTo(Object other) {
        // The other object is cast to BaseTimeSeriesEntry, so comparing against anything else
        // throws ClassCastException. For offsets 5.0 and 12.5 the result is negative;
        // Double.compare also puts NaN after every number.
        return Double.compare(offset, ((BaseTimeSeriesEntry) other).getOffset());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(offset);
        // writeValue keeps a null coordinate distinct from 0.0, which writeDouble could not.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(elevation);
    }

    public static final Parcelable.Creator<WorkoutPositionEntryImpl> CREATOR = new Parcelable.Creator<WorkoutPositionEntryImpl>() {
        @Override
        public WorkoutPositionEntryImpl createFromParcel(Parcel in) {
            return new WorkoutPositionEntryImpl(in);
        }

        @Override
        public WorkoutPositionEntryImpl[] newArray(int size) {
            return new WorkoutPositionEntryImpl[size];
        }
    };
}
