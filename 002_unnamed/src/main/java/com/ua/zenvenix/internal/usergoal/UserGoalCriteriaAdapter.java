package com.ua.zenvenix.internal.usergoal;

import java.lang.reflect.Type;

import unnamed.JsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Maps the UserGoalCriteria interface to UserGoalCriteriaImpl for JSON reading.
 */
public class UserGoalCriteriaAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement src, Type type, JsonDeserializationContext ctx) {
        return ((JsonContext) ctx).fromJson(src, UserGoalCriteriaImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext ctx) {
        UserGoalCriteria criteria = (UserGoalCriteria) src;
        // Uses the runtime class so the concrete criteria fields are serialized.
        Class<?> c = criteria.getClass();
        return ((JsonContext) ctx).toJsonTree(c, criteria);
    }
}
