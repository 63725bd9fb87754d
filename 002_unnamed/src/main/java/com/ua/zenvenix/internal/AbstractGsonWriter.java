/*
 * Adapts a typed writer to the untyped writeTo call. The object is cast to T and written as UTF-8
 * through the subclass's write, using the stored Gson. Any IOException is rethrown as an unchecked
 * JsonIOException.
 */
package com.ua.zenvenix.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import unnamed.TypedMarker;

/**
 * Writes a request body with the Gson a subclass is made with; the subclass writes the model.
 */
public abstract class AbstractGsonWriter<T> implements TypedMarker<T> {

    private final Gson gson;

    protected AbstractGsonWriter(Gson gson) {
        this.gson = gson;
    }

    protected abstract void write(T item, Gson g, OutputStreamWriter out) throws IOException;

    @Override
    @SuppressWarnings("unchecked")
    public void writeTo(Object obj, OutputStream outputStream) {
        // try-with-resources closes the writer, and with it the given output stream, once write
        // returns or throws.
        try (OutputStreamWriter out = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
            write((T) obj, gson, out);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
