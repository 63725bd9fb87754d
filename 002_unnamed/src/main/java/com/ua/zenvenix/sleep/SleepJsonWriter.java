/*
 * Serializes a Sleep to JSON using the sleep-specific Gson from ApiGsonFactory, which is handed to
 * the base writer; the write hook then receives that Gson and an output writer.
 */
package com.ua.zenvenix.sleep;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Write a Sleep object.
 */
public class SleepJsonWriter extends AbstractGsonWriter<Sleep> {

    public SleepJsonWriter() {
        super(ApiGsonFactory.createSleepGson());
    }

    @Override
    protected void write(Sleep item, Gson g, OutputStreamWriter out) throws IOException {
        // Gson chooses its adapter from item's runtime class.
        g.toJson(item, out);
    }
}
