package com.ua.zenvenix.internal.feature;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a Feature, an interface, as the FeatureImpl that the API sends.
 */
public class FeatureAdapter implements JsonDeserializer<Feature> {
    @Override
    public Feature deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, FeatureImpl.class);
    }
}
