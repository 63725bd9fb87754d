/*
 * Gson hook for Checkin values: reading always builds a CheckinImpl, and writing delegates to the
 * value's runtime class, so callers can work with the Checkin interface while the concrete fields
 * go over the wire.
 */
package com.ua.zenvenix.checkin;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Checkin adapter. Customizes serialization and deserialization of this particular type.
 */
public class CheckinAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement src, Type typeOfSrc, JsonDeserializationContext context) {
        return context.deserialize(src, CheckinImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        Checkin checkin = (Checkin) src;
        // A non-Checkin argument fails the cast above with a ClassCastException.
        Class clazz = checkin.getClass();
        return context.serialize(checkin, clazz);
    }
}
