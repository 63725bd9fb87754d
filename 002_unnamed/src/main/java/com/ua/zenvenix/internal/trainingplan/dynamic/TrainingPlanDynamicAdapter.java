/*
 * Gson adapter that lets the TrainingPlanDynamic interface be written and read. Writing goes by
 * the object's runtime class, and reading always builds a TrainingPlanDynamicImpl.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public class TrainingPlanDynamicAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        TrainingPlanDynamic trainingPlan = (TrainingPlanDynamic) src;
        // Passing the runtime class rather than typeOfSrc makes Gson write the fields of the
        // implementation instead of treating the value as the bare interface.
        return context.serialize(trainingPlan, trainingPlan.getClass());
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An interface cannot be instantiated, so the JSON is always read into the concrete
        // TrainingPlanDynamicImpl.
        return (TrainingPlanDynamic) context.deserialize(json, TrainingPlanDynamicImpl.class);
    }
}
