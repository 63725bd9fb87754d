/*
 * Gson deserializer that builds each UserGoalProgressPerformance from JSON as the concrete
 * UserGoalProgressPerformanceImpl, because Gson cannot instantiate the interface itself.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializer;

public class UserGoalProgressPerformanceAdapter implements JsonDeserializer {

    @Override
    public UserGoalProgressPerformance deserialize(JsonElement value, Type typeOfT, JsonDeserializationContext ctx) {
        return (UserGoalProgressPerformance) ctx.deserialize(value, UserGoalProgressPerformanceImpl.class);
    }
}
