/*
 * Gson adapter for the TrainingPlanFitnessWorkout interface: deserialize always yields a
 * TrainingPlanFitnessWorkoutImpl whatever type was requested, and serialize hands the object back
 * to Gson under its runtime class so the implementation's fields are written.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TrainingPlanFitnessWorkoutAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Casting to the interface makes any other object fail with ClassCastException.
        Class concreteClass = ((TrainingPlanFitnessWorkout) src).getClass();
        return context.serialize(src, concreteClass);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, TrainingPlanFitnessWorkoutImpl.class);
    }
}
