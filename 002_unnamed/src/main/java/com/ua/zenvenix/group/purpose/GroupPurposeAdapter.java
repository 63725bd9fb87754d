package com.ua.zenvenix.group.purpose;

import java.lang.reflect.Type;

import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.m4c;

/**
 * Bridges the GroupPurpose interface and its concrete class, so JSON input always yields a
 * GroupPurposeImpl.
 */
public class GroupPurposeAdapter implements JsonDeserializer<GroupPurpose>, JsonSerializer<GroupPurpose> {

    @Override
    public final GroupPurpose deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The interface cannot be instantiated, so the concrete GroupPurposeImpl class is named
        // here; this cast assumes the context is an m4c.
        return (GroupPurpose) ((m4c) context).b(json, GroupPurposeImpl.class);
    }

    @Override
    public final JsonElement serialize(GroupPurpose src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the runtime class rather than the declared interface, so the subclass's own fields
        // are written.
        Class<?> cls = src.getClass();
        return ((m4c) context).e(cls, src);
    }
}
