package com.ua.zenvenix.group.objective;

import java.lang.reflect.Type;

import unnamed.JsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Serializes through the objective's runtime class and always deserializes into
 * GroupObjectiveImpl; the context must be a JsonContext.
 */
public class GroupObjectiveAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext err) {
        GroupObjective object = (GroupObjective) src;
        return ((JsonContext) err).toJsonTree(object.getClass(), object);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext err) {
        return ((JsonContext) err).fromJson(json, GroupObjectiveImpl.class);
    }

}
