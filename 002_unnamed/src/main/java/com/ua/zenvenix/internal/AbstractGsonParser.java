package com.ua.zenvenix.internal;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import unnamed.EntityCallback;

/**
 * Parses a response body with the Gson a subclass is made with; the subclass reads the model.
 */
public abstract class AbstractGsonParser<T> implements EntityCallback<T> {

    private final Gson gson;

    protected AbstractGsonParser(Gson gson) {
        this.gson = gson;
    }

    protected abstract T read(Gson g, JsonReader in) throws IOException;

    @Override
    public T parse(InputStream stream) {
        try {
            return read(gson, new JsonReader(new InputStreamReader(stream, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }
}
