package com.ua.zenvenix.group;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class GroupListJsonParser extends JsonModelAdapter<EntityList<Group>> {

    public GroupListJsonParser() {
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
        // The anonymous TypeToken subclass keeps the Group type argument at runtime, so list
        // elements deserialize as Group and not as generic maps.
        final Type type = new TypeToken<EntityList<Group>>() {}.getType();
        return gson.fromJson(jsonReader, type);
    }
}
