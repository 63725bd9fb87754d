/*
 * Converts GroupPurpose values to and from JSON for Gson by sending each direction to a concrete
 * class. Reading targets GroupPurposeImpl, and writing uses the value's runtime class.
 */
package com.ua.zenvenix.group.purpose;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GroupPurposeAdapter implements JsonDeserializer<GroupPurpose>, JsonSerializer<GroupPurpose> {

    @Override
    public final GroupPurpose deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The interface cannot be instantiated, so the concrete GroupPurposeImpl class is named
        // here.
        return (GroupPurpose) context.deserialize(json, GroupPurposeImpl.class);
    }

    @Override
    public final JsonElement serialize(GroupPurpose src, Type typeOfSrc, JsonSerializationContext context) {
        // Asking the context to serialize with the interface type would lead Gson back into this
        // same adapter. The runtime class lets Gson use the handler for the concrete object.
        Class<?> cls = src.getClass();
        return context.serialize(src, cls);
    }
}
