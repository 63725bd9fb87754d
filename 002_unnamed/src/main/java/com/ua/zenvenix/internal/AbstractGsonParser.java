package com.ua.zenvenix.internal;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import unnamed.JsonModelAdapter;

/**
 * Parses a response body with the Gson a subclass is made with; the subclass reads the model.
 */
public abstract class AbstractGsonParser<T> extends JsonModelAdapter<T> {

    protected AbstractGsonParser(Gson gson) {
        super(gson);
    }

    protected abstract T read(Gson g, JsonReader in) throws IOException;

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        try {
            return read(gson, reader);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }
}
