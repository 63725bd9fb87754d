/*
 * Premium variant of the workout adapter. Both deserialization entry points hand the JSON back to
 * the context as the premium WorkoutImpl, so callers get premium workouts by either path.
 */
package com.ua.zenvenix.premium.workout;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

public class WorkoutAdapter extends com.ua.zenvenix.workout.WorkoutAdapter {

    @Override
    public com.ua.zenvenix.workout.Workout deserializeWorkout(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) {
        final Workout workout = (Workout) context.deserialize(jsonElement, WorkoutImpl.class);
        return workout;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final Workout workout = (Workout) context.deserialize(json, WorkoutImpl.class);
        return workout;
    }
}
