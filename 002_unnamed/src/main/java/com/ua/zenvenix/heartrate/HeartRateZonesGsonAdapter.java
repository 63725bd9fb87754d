package com.ua.zenvenix.heartrate;

import java.lang.reflect.Type;

import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.m4c;

/**
 * Deserializes HeartRateZones into HeartRateZonesImpl, and serializes through the runtime class of
 * the value.
 */
public class HeartRateZonesGsonAdapter implements JsonDeserializer<HeartRateZones>,
														JsonSerializer<HeartRateZones> {

	@Override
    public final HeartRateZones deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The interface cannot be instantiated, so the concrete HeartRateZonesImpl class is named
        // here.
        return (HeartRateZones) ((m4c) context).b(json, HeartRateZonesImpl.class);
    }

    @Override
    public final JsonElement serialize(HeartRateZones src, Type typeOfSrc, JsonSerializationContext context) {
        // The runtime class is used so fields of the implementation are not lost.
        Class<?> cls = src.getClass();
        return ((m4c) context).e(cls, src);
    }
}
