package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Workout time series as the API returns them.
 */
public class TimeSeriesDataImpl implements TimeSeriesData {

    public TimeSeriesDataImpl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<TimeSeriesDataImpl> CREATOR = new Parcelable.Creator<TimeSeriesDataImpl>() {
        @Override
        public TimeSeriesDataImpl createFromParcel(Parcel in) {
            return new TimeSeriesDataImpl();
        }

        @Override
        public TimeSeriesDataImpl[] newArray(int size) {
            return new TimeSeriesDataImpl[size];
        }
    };
}
