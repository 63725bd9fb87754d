/*
 * Training plan session entity, addressed by a TrainingPlanSessionRef and comparable with other
 * sessions.
 */
package com.ua.zenvenix.internal.trainingplan.session;

import com.ua.zenvenix.Entity;

public interface TrainingPlanSession extends Entity<TrainingPlanSessionRef>, Comparable<TrainingPlanSession> {

}
