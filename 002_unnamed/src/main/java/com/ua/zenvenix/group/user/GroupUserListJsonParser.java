/*
 * Turns a JSON stream into one GroupUserList page, with the group Gson.
 */
package com.ua.zenvenix.group.user;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;

/**
 * Reads a page of group members from the JSON stream.
 */
public class GroupUserListJsonParser extends JsonModelAdapter<GroupUserList> {

    public GroupUserListJsonParser() {
        super(ApiGsonFactory.createGroupGson());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader jsonReader) {
        // Asks for the concrete GroupUserList, so Gson fills that class's fields and base list.
        return gson.fromJson(jsonReader, GroupUserList.class);
    }
}
