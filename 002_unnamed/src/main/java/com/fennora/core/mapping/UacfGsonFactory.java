/*
 * Builds Gson instances that share one set of adapters: the GsonMappable date adapters plus a
 * deserializer for UacfUserAccountDomain. The static block fills a map from adapter to type once,
 * and addTypeAdapter can extend it. Each newInstance call copies every entry into a fresh
 * GsonBuilder that uses the chosen field naming policy.
 */
package com.fennora.core.mapping;

import com.fennora.identity.sdk.model.UacfUserAccountDomain;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.TypeAdapterMapBuilder;

public final class UacfGsonFactory {

    // adapter instance -> the type it is registered for
    private static Map<Object, Type> typeAdapters;

    static {
        // Each date type is added twice, once per direction; because the map is keyed by adapter,
        // both entries survive.
        TypeAdapterMapBuilder builder =
                new TypeAdapterMapBuilder();

        builder.add(
                GsonMappableIso8601Date.class,
                new GsonMappableIso8601Date.Deserializer());

        builder.add(
                GsonMappableIso8601Date.class,
                new GsonMappableIso8601Date.Serializer());

        builder.add(
                GsonMappableYmdDate.class,
                new GsonMappableYmdDate.Deserializer());

        builder.add(
                GsonMappableYmdDate.class,
                new GsonMappableYmdDate.Serializer());

        builder.add(
                GsonMappableYmdHmsDate.class,
                new GsonMappableYmdHmsDate.Deserializer());

        builder.add(
                GsonMappableYmdHmsDate.class,
                new GsonMappableYmdHmsDate.Serializer());

        builder.add(
                GsonMappableHmsDate.class,
                new GsonMappableHmsDate.Deserializer());

        builder.add(
                GsonMappableHmsDate.class,
                new GsonMappableHmsDate.Serializer());

        builder.add(
                UacfUserAccountDomain.class,
                new UacfUserAccountDomainDeserializer());

        typeAdapters = builder.build();
    }

    /**
     * Only Gson instances created after this call see the new adapter; adding the same adapter
     * object again replaces the type it was mapped to.
     */
    public static void addTypeAdapter(Class type, Object adapter) {
        typeAdapters.put(adapter, type);
    }

    public static Gson newInstance() {
        return newInstance(null);
    }

    public static Gson newInstance(FieldNamingPolicy keymap) {
        FieldNamingPolicy namingPolicy = keymap;
        // A null policy means IDENTITY, so JSON keys match Java field names exactly; the
        // no-argument newInstance relies on this.
        if (namingPolicy == null) {
            namingPolicy = FieldNamingPolicy.IDENTITY;
        }
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(namingPolicy);
        // Only fields annotated with @Expose are serialized and deserialized.
        builder.excludeFieldsWithoutExposeAnnotation();
        // Every adapter in the map, including ones added through addTypeAdapter, is registered on each
        // new Gson.
        for (Map.Entry<Object, Type> entry : typeAdapters.entrySet()) {
            Type type = entry.getValue();
            builder.registerTypeAdapter(type, entry.getKey());
        }
        return builder.create();
    }
}
