package com.ua.zenvenix.device;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the Device interface to DeviceImpl when reading, and writes a device by its runtime class.
 */
public class DeviceAdapter implements JsonDeserializer<Device>, JsonSerializer<Device> {

    @Override
    public Device deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, DeviceImpl.class);
    }

    @Override
    public JsonElement serialize(Device src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
