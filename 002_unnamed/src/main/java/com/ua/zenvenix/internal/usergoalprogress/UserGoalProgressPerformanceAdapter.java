package com.ua.zenvenix.internal.usergoalprogress;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.ValueDeserializer;
import unnamed.WrappedAdapter;

public class UserGoalProgressPerformanceAdapter implements ValueDeserializer {

    @Override
    public UserGoalProgressPerformance deserialize(JsonElement value, Type arg1, DeserializationContext ctx) {
        // Always reads into UserGoalProgressPerformanceImpl, because the interface cannot be
        // instantiated.
        return (UserGoalProgressPerformance) ((WrappedAdapter) ctx).fromJson(value, UserGoalProgressPerformanceImpl.class);
    }
}
