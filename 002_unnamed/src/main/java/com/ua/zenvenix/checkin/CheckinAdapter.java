package com.ua.zenvenix.checkin;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * Checkin adapter. Customizes serialization and deserialization of this particular type.
 */
public class CheckinAdapter implements ValueDeserializer, ValueSerializer {
    @Override
    public final Object deserialize(JsonElement src, Type typeOfSrc, DeserializationContext context) {
        // Always reads into CheckinImpl, whatever typeOfSrc says, because Checkin is an interface.
        return ((WrappedAdapter) context).fromJson(src, CheckinImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, SerializationContext context) {
        Checkin checkin = (Checkin) src;
        // Uses the runtime class, not typeOfSrc, so the concrete implementation decides what is
        // serialized.
        Class clazz = checkin.getClass();
        return ((WrappedAdapter) context).toJsonElement(clazz, checkin);
    }
}
