/*
 * Single fitness workout within the workout stats, with duration, distance and a date-time string
 * read from JSON by Gson. It travels between Android components as a Parcelable: writeToParcel
 * appends the three fields after BaseEntity's state and the private Parcel constructor reads them
 * back in the same order. getRef builds its reference from the self link, or returns null without
 * one.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import com.google.gson.annotations.SerializedName;

public class TrainingPlanFitnessWorkoutImpl  extends BaseEntity implements TrainingPlanFitnessWorkout {

    @SerializedName("duration")
    Double duration;

    @SerializedName("distance")
    Double distance;

    @SerializedName("date_time")
    String dateTime;

    public TrainingPlanFitnessWorkoutImpl() {}

    public final String getDateTime() {
        return dateTime;
    }

    public final Double getDistance() {
        return distance;
    }

    public final Double getDuration() {
        return duration;
    }

    @Override
    public final TrainingPlanFitnessWorkoutRef getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new TrainingPlanFitnessWorkoutRef(link.getHref());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, so null durations and distances are written
        // too and readValue returns them as null.
        dest.writeValue(this.duration);
        dest.writeValue(this.distance);
        dest.writeString(this.dateTime);
    }

    public static final Parcelable.Creator<TrainingPlanFitnessWorkoutImpl> CREATOR = new Parcelable.Creator<TrainingPlanFitnessWorkoutImpl>() {
        @Override
        public TrainingPlanFitnessWorkoutImpl createFromParcel(final Parcel source) {
            return new TrainingPlanFitnessWorkoutImpl(source);
        }

        @Override
        public TrainingPlanFitnessWorkoutImpl[] newArray(final int size) {
            return new TrainingPlanFitnessWorkoutImpl[size];
        }
    };

    private TrainingPlanFitnessWorkoutImpl(final Parcel parcel) {
        super(parcel);
        // The casts rely on writeToParcel having written a Double or null in this exact slot;
        // reading out of order would misassign fields or throw.
        this.duration = (Double) parcel.readValue(Double.class.getClassLoader());
        this.distance = (Double) parcel.readValue(Double.class.getClassLoader());
        this.dateTime = parcel.readString();
    }
}
