/*
 * Gson bridge for group objectives. Casting in serialize means any value that is not a
 * GroupObjective fails with ClassCastException. On read, the typeOfT argument is never consulted.
 */
package com.ua.zenvenix.group.objective;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Serializes through the objective's runtime class and always deserializes into
 * GroupObjectiveImpl.
 */
public class GroupObjectiveAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext err) {
        GroupObjective object = (GroupObjective) src;
        // Using the runtime class instead of typeOfSrc lets Gson write every field of the concrete
        // class.
        return err.serialize(object, object.getClass());
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext err) {
        // Callers always get a GroupObjectiveImpl back, even if they asked for a subtype.
        return err.deserialize(json, GroupObjectiveImpl.class);
    }

}
