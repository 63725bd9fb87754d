/*
 * Gson adapter that maps JSON for a Field onto FieldImpl when reading, and writes a field by its
 * runtime class so its concrete properties are serialized.
 */
package com.ua.zenvenix.internal.workout.template;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class FieldAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (Field) context.deserialize(json, FieldImpl.class);
    }

    @Override
    public final JsonElement serialize(Object field, Type typeOfSrc, JsonSerializationContext context) {
        // An object that is not a Field makes this cast throw ClassCastException.
        Field fieldImpl = (Field) field;
        return context.serialize(field, fieldImpl.getClass());
    }
}
