/*
 * Stores three series (steps, distance and energy expended), each as an interval plus an epochs
 * array and a values array. It only keeps this data and moves it through a Parcel. writeToParcel
 * writes the three intervals and then the six arrays. The private constructor must read them back
 * in exactly that order, because a Parcel has no field names.
 */
package com.ua.zenvenix.alldayactivitytimeseries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All-day time series of steps, distance and energy expended.
 */
public class AllDayTimeSeries implements Parcelable {

    public static final Creator<AllDayTimeSeries> CREATOR = new Creator() {
        @Override
        public AllDayTimeSeries createFromParcel(Parcel in) {
            return new AllDayTimeSeries(in);
        }

        @Override
        public AllDayTimeSeries[] newArray(int size) {
            return new AllDayTimeSeries[size];
        }
    };

    /**
     * The three interval values are only stored and parceled here; no code in this class reads
     * them.
     */
    long stepsInterval;
    long distanceInterval;
    long energyExpendedInterval;
    long[] stepEpochs;
    int[] stepValues;
    long[] distanceEpochs;
    double[] distanceValues;
    long[] energyExpendedEpochs;
    double[] energyExpendedValues;

    public AllDayTimeSeries() {
    }

    private AllDayTimeSeries(Parcel in) {
        stepsInterval = in.readLong();
        distanceInterval = in.readLong();
        energyExpendedInterval = in.readLong();
        // Each array is written with its length, so createLongArray and the other create calls
        // rebuild it at the same size, and an array that was null comes back as null.
        stepEpochs = in.createLongArray();
        stepValues  = in.createIntArray();
        distanceEpochs = in.createLongArray();
        distanceValues = in.createDoubleArray();
        energyExpendedEpochs = in.createLongArray();
        energyExpendedValues = in.createDoubleArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(stepsInterval);
        dest.writeLong(distanceInterval);
        dest.writeLong(energyExpendedInterval);
        dest.writeLongArray(stepEpochs);
        dest.writeIntArray(stepValues);
        dest.writeLongArray(distanceEpochs);
        dest.writeDoubleArray(distanceValues);
        dest.writeLongArray(energyExpendedEpochs);
        dest.writeDoubleArray(energyExpendedValues);
    }

}
