package com.ua.zenvenix.internal.trainingplan.repetition;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * JSON adapter that maps the TrainingPlanRepetition interface onto its concrete class.
 */
public class TrainingPlanRepetitionAdapter implements ValueDeserializer, ValueSerializer {

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, DeserializationContext jsonDeserializationContext) {
        // Always builds a TrainingPlanRepetitionImpl. The context must be a WrappedAdapter or the
        // cast throws.
        return ((WrappedAdapter) jsonDeserializationContext).fromJson(jsonElement, TrainingPlanRepetitionImpl.class);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, SerializationContext jsonSerializationContext) {
        TrainingPlanRepetition repetition = (TrainingPlanRepetition) obj;
        // Uses the runtime class so all concrete fields are serialized.
        Class<?> cls = repetition.getClass();
        return ((WrappedAdapter) jsonSerializationContext).toJsonElement(cls, repetition);
    }
}
