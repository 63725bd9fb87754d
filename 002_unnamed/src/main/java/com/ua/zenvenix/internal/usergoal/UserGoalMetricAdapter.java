package com.ua.zenvenix.internal.usergoal;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

public class UserGoalMetricAdapter implements ValueSerializer, ValueDeserializer {

    @Override
    public UserGoalMetric deserialize(JsonElement value, Type arg1, DeserializationContext ctx) {
        // Always reads into UserGoalMetricImpl, whatever type was asked for, because the interface
        // itself cannot be instantiated.
        return (UserGoalMetric) ((WrappedAdapter) ctx).fromJson(value, UserGoalMetricImpl.class);
    }

    @Override
    public JsonElement serialize(Object src, Type arg1, SerializationContext context) {
        // Writes using the runtime class of src, so the concrete fields are written; a null src
        // throws.
        return ((WrappedAdapter) context).toJsonElement(src.getClass(), src);
    }

}
