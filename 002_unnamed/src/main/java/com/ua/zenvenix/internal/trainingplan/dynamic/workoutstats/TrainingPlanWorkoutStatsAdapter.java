/*
 * Gson adapter for the TrainingPlanWorkoutStats interface, which cannot be instantiated itself:
 * reading always builds TrainingPlanWorkoutStatsImpl, and writing delegates back to Gson by the
 * object's runtime class.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TrainingPlanWorkoutStatsAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing by runtime class lets Gson reflect over the implementation's fields; a src
        // of any other type fails here with ClassCastException.
        Class concreteClass = ((TrainingPlanWorkoutStats) src).getClass();
        return context.serialize(src, concreteClass);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, TrainingPlanWorkoutStatsImpl.class);
    }
}
