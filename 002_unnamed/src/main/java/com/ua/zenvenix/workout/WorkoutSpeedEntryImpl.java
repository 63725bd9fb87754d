/*
 * Holds one speed sample on the value entry base and returns its value as the stored double, with
 * no rounding; the CREATOR rebuilds it from two parcel doubles.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Speed (metres per second) sample of a workout time series.
 */
public class WorkoutSpeedEntryImpl extends ValueEntryImpl implements WorkoutSpeedEntry {

    public WorkoutSpeedEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final double getSpeed() {
        return value;
    }

    public static final Parcelable.Creator<WorkoutSpeedEntryImpl> CREATOR = new Parcelable.Creator<WorkoutSpeedEntryImpl>() {
        @Override
        public WorkoutSpeedEntryImpl createFromParcel(Parcel in) {
            // Arguments evaluate left to right: the first double read is the offset, the second
            // the value.
            return new WorkoutSpeedEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutSpeedEntryImpl[] newArray(int size) {
            return new WorkoutSpeedEntryImpl[size];
        }
    };
}
