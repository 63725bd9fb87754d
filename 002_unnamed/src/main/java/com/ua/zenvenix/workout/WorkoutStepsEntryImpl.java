/*
 * Holds one step count sample on the value entry base and reads its value as an int; the CREATOR
 * rebuilds it from two parcel doubles.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Step count sample of a workout time series.
 */
public class WorkoutStepsEntryImpl extends ValueEntryImpl implements WorkoutStepsEntry {

    public WorkoutStepsEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final int getSteps() {
        // Truncates toward zero, so 1534.6 gives 1534; a value past the int range clamps to
        // Integer.MAX_VALUE.
        return (int) value;
    }

    public static final Parcelable.Creator<WorkoutStepsEntryImpl> CREATOR = new Parcelable.Creator<WorkoutStepsEntryImpl>() {
        @Override
        public WorkoutStepsEntryImpl createFromParcel(Parcel in) {
            // The first double read is the offset, the second the value.
            return new WorkoutStepsEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutStepsEntryImpl[] newArray(int size) {
            return new WorkoutStepsEntryImpl[size];
        }
    };
}
