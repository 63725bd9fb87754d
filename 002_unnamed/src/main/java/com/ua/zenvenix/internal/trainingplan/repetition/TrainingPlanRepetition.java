/*
 * Parcelable marker type for a single training plan repetition.
 */
package com.ua.zenvenix.internal.trainingplan.repetition;

import android.os.Parcelable;

public interface TrainingPlanRepetition extends Parcelable {

}
