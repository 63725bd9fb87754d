package com.ua.zenvenix.internal.workout.template.activity;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * The activity a segment template is done as.
 */
public interface ActivityTemplate extends Entity<EntityRef<ActivityTemplate>> {
}
