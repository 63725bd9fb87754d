package com.ua.zenvenix.group.user;

import java.lang.reflect.Type;

import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.m4c;

/**
 * Maps the GroupUser interface to GroupUserImpl in both directions.
 */
public class GroupUserAdapter implements JsonDeserializer<GroupUser>, JsonSerializer<GroupUser> {

    @Override
    public final GroupUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The interface cannot be instantiated, so GroupUserImpl is the class bound here; the
        // context must be an m4c or this cast throws.
        return (GroupUser) ((m4c) context).b(json, GroupUserImpl.class);
    }

    @Override
    public final JsonElement serialize(GroupUser src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the runtime class, not the interface, so all fields of the actual implementation
        // are written.
        Class<?> cls = src.getClass();
        return ((m4c) context).e(cls, src);
    }
}
