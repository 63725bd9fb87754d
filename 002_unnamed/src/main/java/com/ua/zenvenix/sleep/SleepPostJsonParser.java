/*
 * Parses a Sleep from POST-format JSON using the POST-specific Gson from ApiGsonFactory, given to
 * the base parser; the read hook receives that Gson and a JsonReader.
 */
package com.ua.zenvenix.sleep;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.internal.AbstractGsonParser;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.IOException;

/**
 * Parses a Sleep from JSON in the POST format.
 */
public class SleepPostJsonParser extends AbstractGsonParser<Sleep>  {

    public SleepPostJsonParser() {
        super(ApiGsonFactory.createSleepPostGson());
    }

	@Override
	protected Sleep read(Gson g, JsonReader in) throws IOException {
        SleepPostImpl sleepPost;
        // Deserializes into the concrete SleepPostImpl class, so the instance is created and
        // filled from its fields, then returned typed as Sleep.
        sleepPost = g.fromJson(in, SleepPostImpl.class);
        return sleepPost;
	}
}
