/*
 * Gson adapter for the TrainingPlanExercise interface: reading always produces a
 * TrainingPlanExerciseImpl, and writing re-dispatches to Gson with the object's runtime class so
 * the implementation's fields, not the bare interface, drive the output.
 */
package com.ua.zenvenix.internal.trainingplan.exercise;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TrainingPlanExerciseAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, TrainingPlanExerciseImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Input that is not a TrainingPlanExercise throws ClassCastException here.
        Class concreteClass = ((TrainingPlanExercise) src).getClass();
        return context.serialize(src, concreteClass);
    }
}
