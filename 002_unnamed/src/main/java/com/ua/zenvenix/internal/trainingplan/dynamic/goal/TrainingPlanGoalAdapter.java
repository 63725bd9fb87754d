package com.ua.zenvenix.internal.trainingplan.dynamic.goal;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * Always deserializes into TrainingPlanGoalImpl and serializes with the runtime class. The context
 * must be a WrappedAdapter, or the casts throw ClassCastException.
 */
public class TrainingPlanGoalAdapter implements ValueSerializer, ValueDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type,
                              DeserializationContext context) {
        WrappedAdapter wrapped = (WrappedAdapter) context;
        return wrapped.fromJson(element, TrainingPlanGoalImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, SerializationContext context) {
        TrainingPlanGoal trainingPlanGoal = (TrainingPlanGoal) src;
        Class clazz = trainingPlanGoal.getClass();
        WrappedAdapter wrapped = (WrappedAdapter) context;
        return wrapped.toJsonElement(clazz, trainingPlanGoal);
    }
}
