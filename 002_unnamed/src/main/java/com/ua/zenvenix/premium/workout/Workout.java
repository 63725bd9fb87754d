package com.ua.zenvenix.premium.workout;

/**
 * A premium workout: a workout that also carries its check-in link.
 */
public interface Workout extends com.ua.zenvenix.workout.Workout {
}
