package com.ua.zenvenix.workout;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the TimeSeriesData interface to TimeSeriesDataImpl when reading, and writes a series by its runtime class.
 */
public class WorkoutTimeSeriesDataAdapter implements JsonDeserializer<TimeSeriesData>, JsonSerializer<TimeSeriesData> {

    @Override
    public TimeSeriesData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, TimeSeriesDataImpl.class);
    }

    @Override
    public JsonElement serialize(TimeSeriesData src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
