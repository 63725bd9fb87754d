/*
 * Gson adapter that maps TrainingPlanFitness to its concrete class: reading always yields a
 * TrainingPlanFitnessImpl, and writing goes through the object's runtime class.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.fitness;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class TrainingPlanFitnessAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type,
                              JsonDeserializationContext context) {
        return context.deserialize(element, TrainingPlanFitnessImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        TrainingPlanFitness trainingPlanFitness = (TrainingPlanFitness) src;
        Class clazz = trainingPlanFitness.getClass();
        // Using the runtime class instead of the declared type lets Gson write the concrete
        // object's fields; a src that is not a TrainingPlanFitness fails at the cast above.
        return context.serialize(trainingPlanFitness, clazz);
    }
}
