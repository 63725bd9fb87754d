/*
 * Converts GroupUser values to and from JSON for Gson. Reading is bound to GroupUserImpl, and
 * writing uses the runtime class of the value being written.
 */
package com.ua.zenvenix.group.user;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GroupUserAdapter implements JsonDeserializer<GroupUser>, JsonSerializer<GroupUser> {

    @Override
    public final GroupUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The interface cannot be instantiated, so GroupUserImpl is the class bound here.
        return (GroupUser) context.deserialize(json, GroupUserImpl.class);
    }

    @Override
    public final JsonElement serialize(GroupUser src, Type typeOfSrc, JsonSerializationContext context) {
        // Passing the runtime class rather than GroupUser keeps Gson from calling this adapter
        // again on the same object.
        Class<?> cls = src.getClass();
        return context.serialize(src, cls);
    }
}
