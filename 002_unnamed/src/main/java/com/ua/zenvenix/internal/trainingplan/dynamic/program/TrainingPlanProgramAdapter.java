package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * Always deserializes into TrainingPlanProgramImpl and serializes with the runtime class. The
 * context must be a WrappedAdapter, or the casts throw ClassCastException.
 */
public class TrainingPlanProgramAdapter implements ValueSerializer, ValueDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type,
                              DeserializationContext context) {
        WrappedAdapter wrapped = (WrappedAdapter) context;
        return wrapped.fromJson(element, TrainingPlanProgramImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, SerializationContext context) {
        TrainingPlanProgram trainingPlanProgram = (TrainingPlanProgram) src;
        Class clazz = trainingPlanProgram.getClass();
        WrappedAdapter wrapped = (WrappedAdapter) context;
        return wrapped.toJsonElement(clazz, trainingPlanProgram);
    }
}
