package com.ua.zenvenix.internal.trainingplan.dynamic.fitness;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * Always deserializes into TrainingPlanFitnessImpl, whatever type is requested. It serializes with
 * the object's runtime class. The context must be a WrappedAdapter, or the casts throw
 * ClassCastException.
 */
public class TrainingPlanFitnessAdapter implements ValueSerializer, ValueDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type,
                              DeserializationContext context) {
        WrappedAdapter wrapped = (WrappedAdapter) context;
        return wrapped.fromJson(element, TrainingPlanFitnessImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, SerializationContext context) {
        TrainingPlanFitness trainingPlanFitness = (TrainingPlanFitness) src;
        Class clazz = trainingPlanFitness.getClass();
        WrappedAdapter wrapped = (WrappedAdapter) context;
        return wrapped.toJsonElement(clazz, trainingPlanFitness);
    }
}
