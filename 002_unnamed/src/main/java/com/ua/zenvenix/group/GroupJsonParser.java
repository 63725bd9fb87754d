package com.ua.zenvenix.group;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.lang.reflect.Type;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

/**
 * Reads a single Group from the JSON stream.
 */
public class GroupJsonParser extends JsonModelAdapter<Group> {

    public GroupJsonParser() {
        super(ApiGsonFactory.createGroupGson());
    }

    /**
     * Parse a Gson json input stream into model object(s).
     *
     * @param gson gson to use for parsing
     * @param jsonReader json reader
     * @return model object(s)
     */
    @Override
    public Object parseReader(Gson gson, JsonReader jsonReader) {
        // The anonymous TypeToken subclass gives Gson the exact target type to deserialize into.
        final Type type = new TypeToken<Group>() {}.getType();
        return gson.fromJson(jsonReader, type);
    }
}
