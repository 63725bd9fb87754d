/*
 * Gson adapter for group invites: serialize casts the value to GroupInvite and hands it back to
 * the context under its runtime class, while deserialize ignores the requested type and always
 * builds a GroupInviteImpl.
 */
package com.ua.zenvenix.group.invite;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GroupInviteAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext err) {
        GroupInvite object = (GroupInvite) src;
        // Passing the runtime class makes Gson write the concrete class's fields rather than only
        // those of the declared type.
        return err.serialize(object, object.getClass());
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext err) {
        return err.deserialize(json, GroupInviteImpl.class);
    }

}
