/*
 * Entity type of a dynamic training plan, whose ref is a TrainingPlanRef.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;

public interface TrainingPlanDynamic extends Entity<TrainingPlanRef> {
}
