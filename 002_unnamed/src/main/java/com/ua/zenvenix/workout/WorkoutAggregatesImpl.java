package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Workout totals as the API returns them.
 */
public class WorkoutAggregatesImpl implements WorkoutAggregates {

    public WorkoutAggregatesImpl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<WorkoutAggregatesImpl> CREATOR = new Parcelable.Creator<WorkoutAggregatesImpl>() {
        @Override
        public WorkoutAggregatesImpl createFromParcel(Parcel in) {
            return new WorkoutAggregatesImpl();
        }

        @Override
        public WorkoutAggregatesImpl[] newArray(int size) {
            return new WorkoutAggregatesImpl[size];
        }
    };
}
