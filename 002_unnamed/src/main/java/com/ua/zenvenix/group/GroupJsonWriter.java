/*
 * Serializes a Group to JSON on the given writer, using the group-specific Gson that the
 * constructor hands to the base class.
 */
package com.ua.zenvenix.group;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;

import unnamed.JsonBodyWriter;

public class GroupJsonWriter extends JsonBodyWriter<Group> {

    public GroupJsonWriter() {
        super(ApiGsonFactory.createGroupGson());
    }

    @Override
    public void writeJson(Group model, Gson gson, OutputStreamWriter writer) {
        // The TypeToken gives Gson the declared Group type, so the type it serializes by is fixed
        // here rather than taken from the argument.
        gson.toJson(model, new TypeToken<Group>() {}.getType(), writer);
    }
}
