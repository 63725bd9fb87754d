/*
 * parseReader reads one whole SuggestedFriendsList from the reader with the Gson it is given; the
 * constructor hands the suggested-friends Gson from ApiGsonFactory to the JsonModelAdapter base.
 */
package com.ua.zenvenix.suggestedfriends;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;

/**
 * Reads a page of suggested friends from the JSON stream.
 */
public class SuggestedFriendsListJsonParser extends JsonModelAdapter<SuggestedFriendsList> {

    public SuggestedFriendsListJsonParser() {
        super(ApiGsonFactory.createSuggestedFriendsGson());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader jsonReader) {
        return gson.fromJson(jsonReader, SuggestedFriendsList.class);
    }
}
