/*
 * Holds one power sample on the value entry base and returns its value as the stored double, with
 * no rounding; the CREATOR rebuilds it from two parcel doubles.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Power (watts) sample of a workout time series.
 */
public class WorkoutPowerEntryImpl extends ValueEntryImpl implements WorkoutPowerEntry {

    public WorkoutPowerEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final double getPower() {
        return value;
    }

    public static final Parcelable.Creator<WorkoutPowerEntryImpl> CREATOR = new Parcelable.Creator<WorkoutPowerEntryImpl>() {
        @Override
        public WorkoutPowerEntryImpl createFromParcel(Parcel in) {
            // Arguments evaluate left to right: the first double read is the offset, the second
            // the value.
            return new WorkoutPowerEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutPowerEntryImpl[] newArray(int size) {
            return new WorkoutPowerEntryImpl[size];
        }
    };
}
