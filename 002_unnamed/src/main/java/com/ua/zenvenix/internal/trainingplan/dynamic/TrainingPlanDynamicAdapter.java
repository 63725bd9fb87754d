package com.ua.zenvenix.internal.trainingplan.dynamic;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializer;
import unnamed.SerializationContext;
import unnamed.WrappedAdapter;

public class TrainingPlanDynamicAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, SerializationContext context) {
        TrainingPlanDynamic trainingPlan = (TrainingPlanDynamic) src;
        // Serializes using the runtime class, so the fields of the concrete implementation are
        // written, not just those of the interface.
        return ((WrappedAdapter) context).toJsonElement(trainingPlan.getClass(), trainingPlan);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, DeserializationContext context) {
        // The interface cannot be instantiated, so incoming JSON is always read as
        // TrainingPlanDynamicImpl.
        return (TrainingPlanDynamic) ((WrappedAdapter) context).fromJson(json, TrainingPlanDynamicImpl.class);
    }
}
