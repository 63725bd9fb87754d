package com.ua.zenvenix.actigraphy.datasource;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the DataSource interface to DataSourceImpl when reading, and writes a data source by its runtime class.
 */
public class DataSourceAdapter implements JsonDeserializer<DataSource>, JsonSerializer<DataSource> {

    @Override
    public DataSource deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, DataSourceImpl.class);
    }

    @Override
    public JsonElement serialize(DataSource src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
