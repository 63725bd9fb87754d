/*
 * Gson adapter for location sensor data sources. Serialize writes by the concrete runtime class,
 * so subclass fields appear. Deserialize always yields the base LocationSensorDataSource type.
 */
package com.ua.zenvenix.recorder.datasource.sensor.location;

import java.lang.reflect.Type;

import unnamed.LocationSensorDataSource;
import com.google.gson.Gson;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class LocationSensorDataSourceAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
        final LocationSensorDataSource dataSource = (LocationSensorDataSource) src;
        final Class<? extends LocationSensorDataSource> dataSourceClass = dataSource.getClass();
        final JsonElement elem = context.serialize(dataSource, dataSourceClass);
        return elem;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A new Gson has no adapters from the calling instance registered. Parsing therefore does
        // not re-enter this adapter, and nested types get default handling.
        final LocationSensorDataSource dataSource = new Gson().fromJson(json, LocationSensorDataSource.class);
        return dataSource;
    }
}
