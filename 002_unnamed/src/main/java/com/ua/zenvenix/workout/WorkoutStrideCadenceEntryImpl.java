/*
 * Holds one stride cadence sample on the value entry base and reads its value as whole steps per
 * minute; the CREATOR rebuilds it from two parcel doubles.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Stride cadence (steps per minute) sample of a workout time series.
 */
public class WorkoutStrideCadenceEntryImpl extends ValueEntryImpl implements WorkoutStrideCadenceEntry {

    public WorkoutStrideCadenceEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final int getCadence() {
        // Truncates toward zero, so 88.7 gives 88.
        return (int) value;
    }

    public static final Parcelable.Creator<WorkoutStrideCadenceEntryImpl> CREATOR = new Parcelable.Creator<WorkoutStrideCadenceEntryImpl>() {
        @Override
        public WorkoutStrideCadenceEntryImpl createFromParcel(Parcel in) {
            // Arguments evaluate left to right: the first double read becomes the offset, the
            // second the value.
            return new WorkoutStrideCadenceEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutStrideCadenceEntryImpl[] newArray(int size) {
            return new WorkoutStrideCadenceEntryImpl[size];
        }
    };
}
