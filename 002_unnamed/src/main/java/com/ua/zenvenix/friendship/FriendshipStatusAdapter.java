/*
 * Converts FriendshipStatus values to and from JSON for Gson. Reading takes the element's string
 * and maps it through FriendshipStatus.fromString, and writing emits the status's getValue() as a
 * JSON primitive, so a round trip works only while those two agree on the string form.
 */
package com.ua.zenvenix.friendship;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import unnamed.FriendshipStatus;

/**
 * Adapter to parse Friendship status in JSON (de)serialization.
 */
public class FriendshipStatusAdapter implements JsonSerializer<FriendshipStatus>, JsonDeserializer<FriendshipStatus> {

    @Override
    public final FriendshipStatus deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // The element is expected to hold a single string value, not an object.
        final String status = json.getAsString();
        return FriendshipStatus.fromString(status);
    }

    @Override
    public final JsonElement serialize(final FriendshipStatus src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Writes the same string form that deserialize hands to fromString.
        return new JsonPrimitive(src.getValue());
    }
}
