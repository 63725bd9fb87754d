/*
 * Parses one page of friendships from a JSON stream into a FriendshipList, with a Gson from
 * ApiGsonFactory.
 */
package com.ua.zenvenix.friendship;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;

/**
 * Reads a page of friendships from the JSON stream.
 */
public class FriendshipListJsonParser extends JsonModelAdapter<FriendshipList> {

    public FriendshipListJsonParser() {
        super(ApiGsonFactory.createGson(false));
    }

    @Override
    public Object parseReader(Gson gson, JsonReader jsonReader) {
        // FriendshipList is a concrete class with a no-argument constructor, so Gson can build it
        // directly.
        return gson.fromJson(jsonReader, FriendshipList.class);
    }
}
