/*
 * Reads a ModerationAction from JSON with the Gson from ApiGsonFactory.createModerationActionGson,
 * where ModerationActionAdapter is bound to the ModerationAction type.
 */
package com.ua.zenvenix.moderation;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

import com.ua.zenvenix.net.json.ApiGsonFactory;

public class ModerationActionParser extends JsonModelAdapter<ModerationAction> {
    public ModerationActionParser() {
        super(ApiGsonFactory.createModerationActionGson());
    }

    @Override
    public final ModerationAction parseReader(Gson gson, JsonReader input) {
        // Malformed JSON comes out of fromJson as a Gson exception, since nothing here catches it.
        return gson.fromJson(input, new TypeToken<ModerationAction>() {}.getType());
    }
}
