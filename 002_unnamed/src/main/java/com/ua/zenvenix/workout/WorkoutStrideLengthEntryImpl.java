/*
 * Holds one stride length sample on the value entry base and returns its value as the stored
 * double, with no rounding; the CREATOR rebuilds it from two parcel doubles.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Stride length (metres) sample of a workout time series.
 */
public class WorkoutStrideLengthEntryImpl extends ValueEntryImpl implements WorkoutStrideLengthEntry {

    public WorkoutStrideLengthEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final double getStrideLength() {
        // Keeps fractions, so 1.25 stays 1.25 metres.
        return value;
    }

    public static final Parcelable.Creator<WorkoutStrideLengthEntryImpl> CREATOR = new Parcelable.Creator<WorkoutStrideLengthEntryImpl>() {
        @Override
        public WorkoutStrideLengthEntryImpl createFromParcel(Parcel in) {
            // Arguments evaluate left to right: the first double read is the offset, the second
            // the value.
            return new WorkoutStrideLengthEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutStrideLengthEntryImpl[] newArray(int size) {
            return new WorkoutStrideLengthEntryImpl[size];
        }
    };
}
