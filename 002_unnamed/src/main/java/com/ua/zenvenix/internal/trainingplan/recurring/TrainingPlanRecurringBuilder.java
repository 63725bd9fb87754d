/*
 * Parcelable contract for recurring training plan builders; it adds no members.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import android.os.Parcelable;

public interface TrainingPlanRecurringBuilder extends Parcelable {

}
