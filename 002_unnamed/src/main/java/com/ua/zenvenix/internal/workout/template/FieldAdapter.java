package com.ua.zenvenix.internal.workout.template;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Gson adapter that maps the Field interface onto FieldImpl.
 */
public class FieldAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Deserialization always builds FieldImpl.
        return (Field) ((GsonContext) context).fromJson(json, FieldImpl.class);
    }

    @Override
    public final JsonElement serialize(Object field, Type typeOfSrc, JsonSerializationContext context) {
        Field fieldImpl = (Field) field;
        // Uses the runtime class so the FieldImpl fields are serialized.
        return ((GsonContext) context).toJsonTree(fieldImpl.getClass(), field);
    }
}
