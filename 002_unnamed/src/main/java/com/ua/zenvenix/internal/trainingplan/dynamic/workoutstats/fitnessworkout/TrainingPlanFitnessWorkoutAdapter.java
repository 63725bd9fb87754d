package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Serializes any TrainingPlanFitnessWorkout by its runtime class, and deserializes the interface
 * type as TrainingPlanFitnessWorkoutImpl.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TrainingPlanFitnessWorkoutAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the runtime class so that the concrete fields are written rather than only those of
        // the interface.
        Class concreteClass = ((TrainingPlanFitnessWorkout) src).getClass();
        return ((GsonContext) context).toJsonTree(concreteClass, src);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return ((GsonContext) context).fromJson(json, TrainingPlanFitnessWorkoutImpl.class);
    }
}
