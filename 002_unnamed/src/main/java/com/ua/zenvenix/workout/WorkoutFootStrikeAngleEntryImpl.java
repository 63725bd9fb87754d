/*
 * Holds one foot strike angle sample on top of ValueEntryImpl, which keeps the offset and value
 * and writes them to a Parcel. The CREATOR reads them back in that same order: offset first, then
 * value.
 */
package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A foot strike angle sample (degrees) of a workout time series.
 */
public class WorkoutFootStrikeAngleEntryImpl extends ValueEntryImpl implements WorkoutFootStrikeAngleEntry {

    public WorkoutFootStrikeAngleEntryImpl(double offset, double value) {
        super(offset, value);
    }

    @Override
    public final int getFootStrikeAngle() {
        // The cast truncates toward zero: 12.9 becomes 12 and −3.7 becomes −3.
        return (int) value;
    }

    public static final Parcelable.Creator<WorkoutFootStrikeAngleEntryImpl> CREATOR = new Parcelable.Creator<WorkoutFootStrikeAngleEntryImpl>() {
        @Override
        public WorkoutFootStrikeAngleEntryImpl createFromParcel(Parcel in) {
            return new WorkoutFootStrikeAngleEntryImpl(in.readDouble(), in.readDouble());
        }

        @Override
        public WorkoutFootStrikeAngleEntryImpl[] newArray(int size) {
            return new WorkoutFootStrikeAngleEntryImpl[size];
        }
    };
}
