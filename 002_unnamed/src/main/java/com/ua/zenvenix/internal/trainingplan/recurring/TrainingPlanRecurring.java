/*
 * Marks a recurring training plan as an entity referenced by a TrainingPlanRef.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;

public interface TrainingPlanRecurring extends Entity<TrainingPlanRef> {

}
