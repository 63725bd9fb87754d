/*
 * Parses one friendship from a JSON stream with a Gson from ApiGsonFactory, and always builds a
 * FriendshipImpl.
 */
package com.ua.zenvenix.friendship;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;

/**
 * Reads a single Friendship from the JSON stream.
 */
public class FriendshipJsonParser extends JsonModelAdapter<Friendship> {

    public FriendshipJsonParser() {
        super(ApiGsonFactory.createGson(false));
    }

    @Override
    public Object parseReader(Gson gson, JsonReader jsonReader) {
        // The concrete class is named because Gson cannot build the Friendship interface.
        return gson.fromJson(jsonReader, FriendshipImpl.class);
    }
}
