package com.ua.zenvenix.group.invite;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class GroupInviteListJsonParser extends JsonModelAdapter<GroupInviteList> {

    public GroupInviteListJsonParser() {
        // Invite lists are parsed with the same Gson configuration as groups.
        super(ApiGsonFactory.createGroupGson());
    }

    /**
     * Parse a json input stream into model object(s).
     *
     * @param gson gson to use for parsing
     * @param jsonReader json reader
     * @return model object(s)
     */
    @Override
    public Object parseReader(Gson gson, JsonReader jsonReader) {
        // The anonymous TypeToken subclass tells Gson to build a GroupInviteList from the stream.
        final Type type = new TypeToken<GroupInviteList>() {}.getType();
        return gson.fromJson(jsonReader, type);
    }
}
