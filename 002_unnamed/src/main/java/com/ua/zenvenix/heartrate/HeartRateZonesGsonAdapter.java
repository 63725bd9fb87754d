/*
 * Lets Gson read and write the HeartRateZones interface. Reading always builds a
 * HeartRateZonesImpl, and writing uses the object's runtime class.
 */
package com.ua.zenvenix.heartrate;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class HeartRateZonesGsonAdapter implements JsonDeserializer<HeartRateZones>,
														JsonSerializer<HeartRateZones> {

	@Override
    public final HeartRateZones deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (HeartRateZones) context.deserialize(json, HeartRateZonesImpl.class);
    }

    @Override
    public final JsonElement serialize(HeartRateZones src, Type typeOfSrc, JsonSerializationContext context) {
        // Using the runtime class instead of the interface type keeps Gson from sending this
        // object back into this adapter.
        Class<?> cls = src.getClass();
        return context.serialize(src, cls);
    }
}
