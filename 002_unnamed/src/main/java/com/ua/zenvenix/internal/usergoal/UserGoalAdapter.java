/*
 * A Gson adapter that reads any user-goal JSON into UserGoalImpl and writes a goal under its
 * runtime class instead of the declared type, so the concrete class's mapped fields decide the
 * output.
 */
package com.ua.zenvenix.internal.usergoal;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class UserGoalAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement src, Type type, JsonDeserializationContext ctx) {
        return ctx.deserialize(src, UserGoalImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext ctx) {
        // A source that is not a UserGoal throws ClassCastException at this cast.
        UserGoal datapoint = (UserGoal) src;
        Class<?> c = datapoint.getClass();
        return ctx.serialize(datapoint, c);
    }

}
