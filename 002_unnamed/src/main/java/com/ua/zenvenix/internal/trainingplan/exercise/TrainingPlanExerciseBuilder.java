package com.ua.zenvenix.internal.trainingplan.exercise;

import android.os.Parcelable;

/**
 * Builder to help create a TrainingPlanExercise. A single exercise is a type of workout, broken into sequential
 * repetitions.
 *
 *
 */
public interface TrainingPlanExerciseBuilder extends Parcelable{


}
