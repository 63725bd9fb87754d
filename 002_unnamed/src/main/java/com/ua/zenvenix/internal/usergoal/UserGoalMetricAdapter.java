/*
 * Gson bridge for the UserGoalMetric interface: reads always build a UserGoalMetricImpl, and
 * writes use the object's own runtime class.
 */
package com.ua.zenvenix.internal.usergoal;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class UserGoalMetricAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public UserGoalMetric deserialize(JsonElement value, Type typeOfT, JsonDeserializationContext ctx) {
        // Asking for the concrete class gives Gson a type it can instantiate, and it does not
        // route back into an adapter registered for the interface.
        return (UserGoalMetric) ctx.deserialize(value, UserGoalMetricImpl.class);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }

}
