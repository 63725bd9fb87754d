package com.ua.zenvenix.internal.feature;

import com.google.gson.Gson;
import com.ua.zenvenix.EntityList;

import com.google.gson.GsonBuilder;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

/**
 * Parses a feature list response. Feature elements go through the FeatureAdapter registered for
 * Feature.class.
 */
public class FeatureListJsonParser extends JsonModelAdapter<EntityList<Feature>>
{

    public FeatureListJsonParser() {
        super(createGson());
    }

    private static Gson createGson()
    {
        final GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(8, 128);
        builder.registerTypeAdapter(Feature.class, new FeatureAdapter());
        return builder.create();
    }

    @Override
    public final Object parseReader(Gson gson, JsonReader reader)
    {
        // The concrete FeatureList: Gson cannot make the EntityList interface. Unlike the firmware
        // list parser, parse errors are not caught here and reach the caller.
        return gson.fromJson(reader, FeatureList.class);
    }

}
