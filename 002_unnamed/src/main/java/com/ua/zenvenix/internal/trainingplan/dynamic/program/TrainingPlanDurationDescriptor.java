/*
 * Holds one integer, the JSON "default" value, and carries it across parcels. It stays null when
 * the key is missing or its value is null.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A program's duration setting ("week_days", "duration_in_weeks") as the web API gives it: the
 * default value that the sign-up screens propose.
 */
public class TrainingPlanDurationDescriptor implements Parcelable {

    /**
     * The field is named def because default is a Java keyword; SerializedName maps it back to
     * "default".
     */
    @SerializedName("default")
    Integer def;

    public TrainingPlanDurationDescriptor() {
    }

    protected TrainingPlanDurationDescriptor(Parcel in) {
        // writeValue and readValue keep a null default as null rather than turning it into 0.
        def = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getDef() {
        return def;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(def);
    }

    public static final Creator<TrainingPlanDurationDescriptor> CREATOR = new Creator<TrainingPlanDurationDescriptor>() {
        @Override
        public TrainingPlanDurationDescriptor createFromParcel(Parcel source) {
            return new TrainingPlanDurationDescriptor(source);
        }

        @Override
        public TrainingPlanDurationDescriptor[] newArray(int size) {
            return new TrainingPlanDurationDescriptor[size];
        }
    };
}
