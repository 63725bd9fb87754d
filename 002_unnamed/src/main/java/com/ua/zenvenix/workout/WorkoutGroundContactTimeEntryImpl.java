/*
 * Holds one ground contact time sample on the value entry base and reads its value as an int; the
 * CREATOR rebuilds it from two parcel doubles.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Ground contact time (milliseconds) sample of a workout time series.
 */
public class WorkoutGroundContactTimeEntryImpl extends ValueEntryImpl implements WorkoutGroundContactTimeEntry {

    public WorkoutGroundContactTimeEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final int getGroundContactTime() {
        // The cast drops the fraction toward zero, so 212.8 gives 212.
        return (int) value;
    }

    public static final Parcelable.Creator<WorkoutGroundContactTimeEntryImpl> CREATOR = new Parcelable.Creator<WorkoutGroundContactTimeEntryImpl>() {
        @Override
        public WorkoutGroundContactTimeEntryImpl createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the first double read becomes the offset and
            // the second the value.
            return new WorkoutGroundContactTimeEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutGroundContactTimeEntryImpl[] newArray(int size) {
            return new WorkoutGroundContactTimeEntryImpl[size];
        }
    };
}
