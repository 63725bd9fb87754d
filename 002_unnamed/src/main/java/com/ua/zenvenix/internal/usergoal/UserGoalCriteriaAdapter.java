/*
 * A Gson adapter that reads any criteria JSON into UserGoalCriteriaImpl and writes criteria under
 * their runtime class, so the implementation's mapped fields decide the output.
 */
package com.ua.zenvenix.internal.usergoal;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class UserGoalCriteriaAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement src, Type type, JsonDeserializationContext ctx) {
        return ctx.deserialize(src, UserGoalCriteriaImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext ctx) {
        // A source that is not a UserGoalCriteria throws ClassCastException here.
        UserGoalCriteria criteria = (UserGoalCriteria) src;
        Class<?> c = criteria.getClass();
        return ctx.serialize(criteria, c);
    }
}
