/*
 * Gson adapter for derived data source configurations. Writing serializes by the object's runtime
 * class, so the fields of a subclass are included. Reading parses into the base
 * DerivedDataSourceConfiguration type.
 */
package com.ua.zenvenix.recorder.datasource.derived;

import java.lang.reflect.Type;

import unnamed.DerivedDataSourceConfiguration;
import com.google.gson.Gson;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class DerivedDataSourceConfigurationAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
        final DerivedDataSourceConfiguration configuration = (DerivedDataSourceConfiguration) src;
        final Class<? extends DerivedDataSourceConfiguration> configurationClass = configuration.getClass();
        final JsonElement elem = context.serialize(configuration, configurationClass);
        return elem;
    }

    @Override
    public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // A fresh Gson has none of the adapters registered on the calling instance. This call
        // therefore does not come back into this adapter, and custom adapters for nested types are
        // not applied either.
        final DerivedDataSourceConfiguration configuration = new Gson().fromJson(json, DerivedDataSourceConfiguration.class);
        return configuration;
    }
}
