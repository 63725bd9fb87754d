/*
 * Reads a SessionTemplate from a JsonReader with the Gson built by
 * GsonProvider.createSessionTemplateGson, which the constructor hands to the JsonModelAdapter base
 * class.
 */
package com.ua.zenvenix.internal.workout.template.session;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import unnamed.GsonProvider;
import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class SessionTemplateParser extends JsonModelAdapter<SessionTemplate> {
    public SessionTemplateParser() {
        super(GsonProvider.createSessionTemplateGson());
    }

    @Override
    public final Object parseReader(Gson gson, JsonReader input) {
        // The anonymous TypeToken subclass carries SessionTemplate as the target type. An input
        // that ends before any value gives null rather than a template.
        return (SessionTemplate) gson.fromJson(input, new TypeToken<SessionTemplate>() {}.getType());
    }
}
