package com.ua.zenvenix.workout;

import android.os.Parcel;

/**
 * The shared part of the one-value samples of a workout time series (heart rate, speed, power
 * ...): the offset in seconds from the start and the sample's value. Samples order by offset.
 */
public abstract class ValueEntryImpl {

    protected final double offset;
    protected final double value;

    protected ValueEntryImpl(double offset, double value) {
        this.offset = offset;
        this.value = value;
    }

    public final double getOffset() {
        return offset;
    }

    public final int compareTo(Object other) {
        return Double.compare(offset, ((BaseTimeSeriesEntry) other).getOffset());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(offset);
        dest.writeDouble(value);
    }
}
