/*
 * Gson deserializer that builds JSON typed as the UserGoalProgress interface as the concrete
 * UserGoalProgressImpl, which Gson can instantiate.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializer;

public class UserGoalProgressAdapter implements JsonDeserializer {

    @Override
    public UserGoalProgress deserialize(JsonElement value, Type typeOfT, JsonDeserializationContext ctx) {
        return (UserGoalProgress) ctx.deserialize(value, UserGoalProgressImpl.class);
    }
}
