/*
 * Writes one GroupUser as a JSON request body with the group Gson.
 */
package com.ua.zenvenix.group.user;

import com.google.gson.Gson;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;

import unnamed.JsonBodyWriter;

public class GroupUserJsonWriter extends JsonBodyWriter<GroupUser> {

    public GroupUserJsonWriter() {
        super(ApiGsonFactory.createGroupGson());
    }

    @Override
    public void writeJson(GroupUser model, Gson gson, OutputStreamWriter writer) {
        // Passing GroupUser as the declared type makes Gson choose the adapter for that type
        // rather than for the runtime class.
        gson.toJson(model, GroupUser.class, writer);
    }
}
