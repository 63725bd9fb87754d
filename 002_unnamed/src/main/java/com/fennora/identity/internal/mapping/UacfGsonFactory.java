/*
 * Creates Gson instances that read and write only fields marked @Expose. The four GsonMappable
 * date types are each mapped through their own format. The caller chooses the field naming policy,
 * and the no-argument overload defaults to IDENTITY.
 */
package com.fennora.identity.internal.mapping;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class UacfGsonFactory {
    /**
     * The Serializer and Deserializer are registered separately for each class; Gson lets an
     * adapter missing one direction defer to the next registered one, so both directions work.
     * Registration matches the exact class only, not its subclasses.
     */
    public static Gson newInstance(FieldNamingPolicy policy) {
        // Only fields annotated with @Expose are serialized and deserialized
        return new GsonBuilder()
                .setFieldNamingPolicy(policy)
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(GsonMappableIso8601Date.class, new GsonMappableIso8601Date.Deserializer())
                .registerTypeAdapter(GsonMappableIso8601Date.class, new GsonMappableIso8601Date.Serializer())
                .registerTypeAdapter(GsonMappableYmdDate.class, new GsonMappableYmdDate.Deserializer())
                .registerTypeAdapter(GsonMappableYmdDate.class, new GsonMappableYmdDate.Serializer())
                .registerTypeAdapter(GsonMappableYmdHmsDate.class, new GsonMappableYmdHmsDate.Deserializer())
                .registerTypeAdapter(GsonMappableYmdHmsDate.class, new GsonMappableYmdHmsDate.Serializer())
                .registerTypeAdapter(GsonMappableHmsDate.class, new GsonMappableHmsDate.Deserializer())
                .registerTypeAdapter(GsonMappableHmsDate.class, new GsonMappableHmsDate.Serializer())
                .create();
    }

    public static Gson newInstance() {
        // IDENTITY keeps Java field names unchanged as JSON keys.
        return newInstance(FieldNamingPolicy.IDENTITY);
    }
}
