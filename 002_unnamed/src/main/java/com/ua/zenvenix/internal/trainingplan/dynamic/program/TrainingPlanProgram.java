package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import com.ua.zenvenix.Entity;

/**
 *
 * Represents a Dynamic Program
 *
 */

public interface TrainingPlanProgram extends Entity<TrainingPlanProgramRef> {

}
