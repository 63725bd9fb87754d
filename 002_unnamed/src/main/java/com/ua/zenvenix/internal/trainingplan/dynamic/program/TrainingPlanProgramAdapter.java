/*
 * Gson adapter that maps TrainingPlanProgram to its concrete class: reading always builds a
 * TrainingPlanProgramImpl, ignoring the requested Type, and writing uses the object's runtime
 * class.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class TrainingPlanProgramAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type,
                              JsonDeserializationContext context) {
        return context.deserialize(element, TrainingPlanProgramImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        TrainingPlanProgram trainingPlanProgram = (TrainingPlanProgram) src;
        Class clazz = trainingPlanProgram.getClass();
        // The runtime class, not the interface, drives serialization, so the concrete object's
        // fields are written.
        return context.serialize(trainingPlanProgram, clazz);
    }
}
