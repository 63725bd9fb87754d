/*
 * Lets Gson read fields typed as the SuggestedFriends interface by always building a
 * SuggestedFriendsImpl, and write them through the class of the value at hand.
 */
package com.ua.zenvenix.suggestedfriends;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the SuggestedFriends interface to SuggestedFriendsImpl when reading, and writes them by their runtime class.
 */
public class SuggestedFriendsAdapter implements JsonDeserializer<SuggestedFriends>, JsonSerializer<SuggestedFriends> {

    @Override
    public SuggestedFriends deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, SuggestedFriendsImpl.class);
    }

    @Override
    public JsonElement serialize(SuggestedFriends src, Type typeOfSrc, JsonSerializationContext context) {
        // Using src.getClass() rather than typeOfSrc lets Gson write the concrete class's fields.
        return context.serialize(src, src.getClass());
    }
}
