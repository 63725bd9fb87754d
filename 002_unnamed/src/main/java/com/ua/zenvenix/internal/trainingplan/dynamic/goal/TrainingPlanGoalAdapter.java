/*
 * Gson adapter that maps TrainingPlanGoal to its concrete class: every read yields a
 * TrainingPlanGoalImpl whatever Type is asked for, and writes go through the object's runtime
 * class.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.goal;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class TrainingPlanGoalAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type,
                              JsonDeserializationContext context) {
        return context.deserialize(element, TrainingPlanGoalImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        TrainingPlanGoal trainingPlanGoal = (TrainingPlanGoal) src;
        Class clazz = trainingPlanGoal.getClass();
        // Serializing by runtime class lets Gson write the concrete object's fields rather than
        // those of the interface.
        return context.serialize(trainingPlanGoal, clazz);
    }
}
