/*
 * Writes a ModerationAction as JSON to an OutputStreamWriter, using the same
 * createModerationActionGson setup that ModerationActionParser reads with.
 */
package com.ua.zenvenix.moderation;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.io.OutputStreamWriter;

import unnamed.JsonBodyWriter;

import com.ua.zenvenix.net.json.ApiGsonFactory;

public class ModerationActionWriter extends JsonBodyWriter<ModerationAction> {
    public ModerationActionWriter() {
        super(ApiGsonFactory.createModerationActionGson());
    }

    @Override
    public final void writeJson(ModerationAction obj, Gson gson, OutputStreamWriter outputStreamWriter) {
        // Passing the ModerationAction type, not obj.getClass(), makes Gson pick the adapter
        // registered for ModerationAction rather than one for the runtime class.
        gson.toJson(obj, new TypeToken<ModerationAction>() {}.getType(), outputStreamWriter);
    }
}
