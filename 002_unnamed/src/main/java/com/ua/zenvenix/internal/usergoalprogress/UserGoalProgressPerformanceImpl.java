/*
 * One performance entry of goal progress, holding the metrics list that Gson reads from "metrics".
 * It also travels as a Parcelable, writing the list as a whole and reading it back with
 * UserGoalMetric's class loader so each element can be rebuilt.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.usergoal.UserGoalMetric;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserGoalProgressPerformanceImpl implements UserGoalProgressPerformance, Parcelable {

    @SerializedName(value = "metrics")
    List<UserGoalMetric> metrics;

    public UserGoalProgressPerformanceImpl() {
    }

    public List<UserGoalMetric> getMetrics() {
        return metrics;
    }


    //-------------------------------------------------
    // Parcelable
    //-------------------------------------------------

    private UserGoalProgressPerformanceImpl(Parcel in) {
        metrics = new ArrayList<>();
        in.readList(metrics, UserGoalMetric.class.getClassLoader());
        // An empty list read back is stored as null, so null and empty lists look the same after
        // unparceling.
        if (metrics.isEmpty()) {
            metrics = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element's own Parcel form, which works because UserGoalMetric
        // extends Parcelable.
        dest.writeList(metrics);
    }

    public static final Creator<UserGoalProgressPerformanceImpl> CREATOR = new Creator<UserGoalProgressPerformanceImpl>() {
        @Override
        public UserGoalProgressPerformanceImpl createFromParcel(Parcel in) {
            return new UserGoalProgressPerformanceImpl(in);
        }

        @Override
        public UserGoalProgressPerformanceImpl[] newArray(int size) {
            return new UserGoalProgressPerformanceImpl[size];
        }
    };
}
