package com.ua.zenvenix.internal.trainingplan.recurring;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * JSON adapter that maps the TrainingPlanRecurring interface onto its concrete class.
 */
public class TrainingPlanRecurringAdapter implements ValueSerializer, ValueDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, DeserializationContext jsonDeserializationContext) {
        // Always builds a TrainingPlanRecurringImpl, whatever type is asked for. The context must
        // be a WrappedAdapter or the cast throws.
        return ((WrappedAdapter) jsonDeserializationContext).fromJson(jsonElement, TrainingPlanRecurringImpl.class);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, SerializationContext jsonSerializationContext) {
        TrainingPlanRecurring recurringPlan = (TrainingPlanRecurring) obj;
        // Uses the runtime class rather than the interface, so every field of the concrete class
        // is written.
        Class<?> cls = recurringPlan.getClass();
        return ((WrappedAdapter) jsonSerializationContext).toJsonElement(cls, recurringPlan);
    }
}
