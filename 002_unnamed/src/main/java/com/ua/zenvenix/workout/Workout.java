package com.ua.zenvenix.workout;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A recorded workout.
 */
public interface Workout extends Entity<EntityRef<Workout>> {
}
