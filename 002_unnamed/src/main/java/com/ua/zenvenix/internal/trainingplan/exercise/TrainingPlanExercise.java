package com.ua.zenvenix.internal.trainingplan.exercise;

import android.os.Parcelable;

/**
 * Exercises used in a user's training plan.
 */
public interface TrainingPlanExercise extends Parcelable {


}
