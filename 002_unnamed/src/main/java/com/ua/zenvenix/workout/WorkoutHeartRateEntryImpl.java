/*
 * Holds one heart rate sample on the value entry base and reads its value as whole beats per
 * minute; the CREATOR rebuilds it from two parcel doubles.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Heart rate (beats per minute) sample of a workout time series.
 */
public class WorkoutHeartRateEntryImpl extends ValueEntryImpl implements WorkoutHeartRateEntry {

    public WorkoutHeartRateEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final int getBpm() {
        // Truncates toward zero: 71.9 gives 71, never 72.
        return (int) value;
    }

    public static final Parcelable.Creator<WorkoutHeartRateEntryImpl> CREATOR = new Parcelable.Creator<WorkoutHeartRateEntryImpl>() {
        @Override
        public WorkoutHeartRateEntryImpl createFromParcel(Parcel in) {
            // The first double read is the offset, the second the value, matching the
            // constructor's parameter order.
            return new WorkoutHeartRateEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutHeartRateEntryImpl[] newArray(int size) {
            return new WorkoutHeartRateEntryImpl[size];
        }
    };
}
