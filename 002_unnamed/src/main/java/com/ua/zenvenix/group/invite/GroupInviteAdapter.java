package com.ua.zenvenix.group.invite;

import java.lang.reflect.Type;

import unnamed.JsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Serializes through the runtime class of the invite and always deserializes into GroupInviteImpl,
 * so JSON typed as the GroupInvite interface gets a concrete class.
 */
public class GroupInviteAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext err) {
        GroupInvite object = (GroupInvite) src;
        // Both calls cast the context to JsonContext, so this adapter only works with a context of
        // that type.
        return ((JsonContext) err).toJsonTree(object.getClass(), object);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext err) {
        return ((JsonContext) err).fromJson(json, GroupInviteImpl.class);
    }

}
