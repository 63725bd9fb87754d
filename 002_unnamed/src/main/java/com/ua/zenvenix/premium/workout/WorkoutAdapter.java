package com.ua.zenvenix.premium.workout;

import java.lang.reflect.Type;

import unnamed.vk6;
import unnamed.yk6;

/**
 * Premium variant that makes workouts deserialize as the premium WorkoutImpl.
 */
public class WorkoutAdapter extends com.ua.zenvenix.workout.WorkoutAdapter {

    @Override
    public com.ua.zenvenix.workout.Workout deserializeWorkout(final yk6 jsonElement, final Type type, final vk6 context) {
        final m4c gson = (m4c) context;
        // Both entry points deserialize into the same class, so they must be kept in step.
        final Workout workout = (Workout) gson.b(jsonElement, WorkoutImpl.class);
        return workout;
    }

    @Override
    public final Object deserialize(yk6 json, Type typeOfT, vk6 context) {
        final m4c gson = (m4c) context;
        final Workout workout = (Workout) gson.b(json, WorkoutImpl.class);
        return workout;
    }
}
