/*
 * Exercise within a training plan: Gson fills it from JSON keys such as activity_type, type,
 * duration_total, distance_total, speed_avg and repetitions, and the Parcelable code copies the
 * same fields between Android components after BaseEntity's state. Write order in writeToParcel
 * and read order in the Parcel constructor must match field for field. Two getters supply
 * fallbacks: getType substitutes UNKNOWN for a missing type, and getActivityType falls back to the
 * activity_type link.
 */
package com.ua.zenvenix.internal.trainingplan.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.TrainingPlanExerciseType;

/**
 * Exercises used in a user's training plan.
 *
 */
public class TrainingPlanExerciseImpl extends BaseEntity implements TrainingPlanExercise {
    /** The type of activity. */
    @SerializedName("activity_type")
    String activityType;

    /** The type of exercise. */
    @SerializedName("type")
    TrainingPlanExerciseType type;

    @SerializedName("duration_total")
    Double durationTotal;

    @SerializedName("distance_total")
    Double distanceTotal;

    /** Average speed of an activity.*/
    @SerializedName("speed_avg")
    Double speedAvg;

    @SerializedName("repetitions")
    List<TrainingPlanRepetition> repetitions;

    public final List getRepetitions() {
        return repetitions;
    }

    public final TrainingPlanExerciseType getType() {
        // The fallback is stored in the field, so once getType has run, a later writeToParcel
        // writes UNKNOWN's ordinal instead of -1.
        if (type == null) {
            type = TrainingPlanExerciseType.UNKNOWN;
        }
        return type;
    }

    protected static final String LINK_ACTIVITY_TYPE = "activity_type";

    /**
     * Passing true leaves repetitions null; false starts with an empty list, as the builder does.
     */
    public TrainingPlanExerciseImpl(boolean nullRepetitions) {
        if (!nullRepetitions) {
            repetitions = new ArrayList<>();
        }
    }

    /**
     * Return the activity type, or the id of the activity type link when no activity type is set.
     *
     * @return The activity type.
     */
    public final String getActivityType() {
        if (activityType == null) {
            // Uses the id from the activity_type link when the JSON gave no plain activity type
            // string.
            return getLink(LINK_ACTIVITY_TYPE).getId();
        }
        return activityType;
    }

    public final Double getDistanceTotal() {
        return distanceTotal;
    }

    public final Double getDurationTotal() {
        return durationTotal;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityType);
        // Enums go by ordinal with -1 for null; a type at ordinal 2 writes 2 and reads back as
        // values()[2], so both sides need the same constant order.
        dest.writeInt(type == null ? -1 : this.type.ordinal());
        dest.writeValue(this.durationTotal);
        dest.writeValue(this.distanceTotal);
         dest.writeValue(this.speedAvg);
        dest.writeList(this.repetitions);
    }

    public static final Parcelable.Creator<TrainingPlanExerciseImpl> CREATOR = new Parcelable.Creator<TrainingPlanExerciseImpl>() {
        @Override
        public TrainingPlanExerciseImpl createFromParcel(final Parcel source) {
            return new TrainingPlanExerciseImpl(source);
        }

        @Override
        public TrainingPlanExerciseImpl[] newArray(final int size) {
            return new TrainingPlanExerciseImpl[size];
        }
    };

    public TrainingPlanExerciseImpl(final Parcel parcel) {
        super(parcel);
        this.activityType = parcel.readString();

        int tmpType = parcel.readInt();
        this.type = tmpType == -1 ? null : TrainingPlanExerciseType.values()[tmpType];
        this.durationTotal = (Double) parcel.readValue(Double.class.getClassLoader());
        this.distanceTotal = (Double) parcel.readValue(Double.class.getClassLoader());
        this.speedAvg = (Double) parcel.readValue(Double.class.getClassLoader());
        // Repetitions always come back as a list here, empty when none were written, whatever
        // nullRepetitions was at creation.
        this.repetitions = new ArrayList();
        parcel.readList(this.repetitions, TrainingPlanRepetition.class.getClassLoader());

    }
}
