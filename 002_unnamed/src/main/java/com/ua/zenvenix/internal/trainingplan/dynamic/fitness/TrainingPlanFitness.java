package com.ua.zenvenix.internal.trainingplan.dynamic.fitness;

import android.os.Parcelable;

/**
 * A class for entering required information for a dynamic training plan
 *
 */
public interface TrainingPlanFitness  extends Parcelable{

}
