package com.ua.zenvenix.internal.trainingplan.dynamic.goal;

import android.os.Parcelable;

/**
 * A class that describes the user's goal for the training plan
 */
public interface TrainingPlanGoal extends Parcelable{

}
