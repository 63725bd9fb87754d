/*
 * Gson adapter for Bluetooth sensor data sources. Serialize writes by the concrete runtime class,
 * so subclass fields appear. Deserialize always yields the base BluetoothSensorDataSource type.
 */
package com.ua.zenvenix.recorder.datasource.sensor.bluetooth;

import java.lang.reflect.Type;

import unnamed.BluetoothSensorDataSource;
import com.google.gson.Gson;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class BluetoothSensorDataSourceAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
        final BluetoothSensorDataSource dataSource = (BluetoothSensorDataSource) src;
        final Class<? extends BluetoothSensorDataSource> dataSourceClass = dataSource.getClass();
        final JsonElement elem = context.serialize(dataSource, dataSourceClass);
        return elem;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A new Gson has no adapters from the calling instance registered. Parsing therefore does
        // not re-enter this adapter, and nested types get default handling.
        final BluetoothSensorDataSource dataSource = new Gson().fromJson(json, BluetoothSensorDataSource.class);
        return dataSource;
    }

}
