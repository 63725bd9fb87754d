package com.ua.zenvenix.internal.trainingplan.exercise;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Deserializes the interface as TrainingPlanExerciseImpl, and serializes by runtime class so that
 * all concrete fields are written.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TrainingPlanExerciseAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return ((GsonContext) context).fromJson(json, TrainingPlanExerciseImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        Class concreteClass = ((TrainingPlanExercise) src).getClass();
        return ((GsonContext) context).toJsonTree(concreteClass, src);
    }
}
