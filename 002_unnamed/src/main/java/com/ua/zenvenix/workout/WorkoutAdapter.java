/*
 * Gson adapter for the Workout type. Reading goes through deserializeWorkout, which by default
 * asks the context for a WorkoutImpl. Writing serializes the object as its runtime class, so the
 * concrete class's fields are written rather than those of the declared type.
 */
package com.ua.zenvenix.workout;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Reads a workout into WorkoutImpl and writes one by its runtime class. Subclasses choose another
 * implementation by overriding deserializeWorkout.
 */
public class WorkoutAdapter implements JsonSerializer, JsonDeserializer {

    /**
     * The requested type is ignored: the JSON is always read as WorkoutImpl.
     */
    public Workout deserializeWorkout(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) {
        return context.deserialize(jsonElement, WorkoutImpl.class);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeWorkout(json, typeOfT, context);
    }

    /**
     * It is final, so subclasses can change only how workouts are read.
     */
    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
