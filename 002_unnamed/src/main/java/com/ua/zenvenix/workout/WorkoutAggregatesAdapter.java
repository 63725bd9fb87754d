/*
 * Gson adapter that makes the WorkoutAggregates interface readable and writable. Reading always
 * produces a WorkoutAggregatesImpl, whatever type was requested. Writing serializes the object as
 * its runtime class, so that class's own fields appear in the JSON.
 */
package com.ua.zenvenix.workout;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the WorkoutAggregates interface to WorkoutAggregatesImpl when reading, and writes totals by their runtime class.
 */
public class WorkoutAggregatesAdapter implements JsonDeserializer<WorkoutAggregates>, JsonSerializer<WorkoutAggregates> {

    @Override
    public WorkoutAggregates deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, WorkoutAggregatesImpl.class);
    }

    @Override
    public JsonElement serialize(WorkoutAggregates src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
