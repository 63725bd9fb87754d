/*
 * Turns a JSON stream into one GroupUser, using the Gson that the group factory configures.
 */
package com.ua.zenvenix.group.user;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;

/**
 * Reads a single group member from the JSON stream.
 */
public class GroupUserJsonParser extends JsonModelAdapter<GroupUser> {

    public GroupUserJsonParser() {
        super(ApiGsonFactory.createGroupGson());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader jsonReader) {
        // Asks for the GroupUser interface, so the conversion depends on that Gson knowing how to
        // build it.
        return gson.fromJson(jsonReader, GroupUser.class);
    }
}
