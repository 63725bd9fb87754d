package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Serializes any TrainingPlanWorkoutStats by its runtime class, and deserializes the interface
 * type as TrainingPlanWorkoutStatsImpl.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TrainingPlanWorkoutStatsAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the runtime class so that every field of the concrete type is written, not just
        // those of the declared interface.
        Class concreteClass = ((TrainingPlanWorkoutStats) src).getClass();
        return ((GsonContext) context).toJsonTree(concreteClass, src);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return ((GsonContext) context).fromJson(json, TrainingPlanWorkoutStatsImpl.class);
    }
}
