package com.ua.zenvenix.internal.usergoalprogress;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.ValueDeserializer;
import unnamed.WrappedAdapter;

public class UserGoalProgressAdapter implements ValueDeserializer {

    @Override
    public UserGoalProgress deserialize(JsonElement value, Type arg1, DeserializationContext ctx) {
        // Always reads into UserGoalProgressImpl, because the interface cannot be instantiated.
        return (UserGoalProgress) ((WrappedAdapter) ctx).fromJson(value, UserGoalProgressImpl.class);
    }
}
