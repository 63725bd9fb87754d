/*
 * Assembles a TrainingPlanExerciseImpl by setting fields directly on one instance it owns; each
 * setter returns the builder so calls chain, and build hands out that same instance rather than a
 * copy, so later setter calls still change an exercise already built. As a Parcelable it carries
 * just the exercise in progress.
 */
package com.ua.zenvenix.internal.trainingplan.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrainingPlanExerciseBuilderImpl implements TrainingPlanExerciseBuilder {

    private TrainingPlanExerciseImpl trainingPlanExercise;
    private boolean isPatch;

    public TrainingPlanExerciseBuilderImpl() {
        // Starts with an empty repetitions list so a built exercise has a list even when none were
        // added.
        trainingPlanExercise = new TrainingPlanExerciseImpl(false);
        trainingPlanExercise.repetitions = new ArrayList<>();
        isPatch = false;
    }

    public final TrainingPlanExerciseImpl build() {
        return trainingPlanExercise;
    }

    public final TrainingPlanExerciseBuilderImpl setActivityType(String activityType) {
        trainingPlanExercise.activityType = activityType;
        return this;
    }

    public final TrainingPlanExerciseBuilderImpl setDistanceTotal(Double distanceTotal) {
        trainingPlanExercise.distanceTotal = distanceTotal;
        return this;
    }

    public final TrainingPlanExerciseBuilderImpl setDurationTotal(Double durationTotal) {
        trainingPlanExercise.durationTotal = durationTotal;
        return this;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(trainingPlanExercise, flags);
    }

    public static final Parcelable.Creator<TrainingPlanExerciseBuilderImpl> CREATOR = new Parcelable.Creator<TrainingPlanExerciseBuilderImpl>() {
        @Override
        public TrainingPlanExerciseBuilderImpl createFromParcel(final Parcel source) {
            return new TrainingPlanExerciseBuilderImpl(source);
        }

        @Override
        public TrainingPlanExerciseBuilderImpl[] newArray(final int size) {
            return new TrainingPlanExerciseBuilderImpl[size];
        }
    };

    private TrainingPlanExerciseBuilderImpl(final Parcel parcel) {
        // this() runs first only to set defaults; its exercise is then replaced by the one read
        // from the parcel, and isPatch ends up false because writeToParcel does not store it.
        this();
        this.trainingPlanExercise = parcel.readParcelable(TrainingPlanExerciseImpl.class.getClassLoader());
    }
}
