package com.fennora.core.mapping;

import com.fennora.core.util.Ln;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Maps JSON to the type given with {@link #withType} and objects back to JSON, with a Gson from
 * {@link UacfGsonFactory} (only {@code @Expose} fields).
 */
public class GsonObjectMapper {
    private final Gson gson;
    private Type type;

    public GsonObjectMapper() {
        this(null);
    }

    public GsonObjectMapper(FieldNamingPolicy fieldNamingPolicy) {
        gson = UacfGsonFactory.newInstance(fieldNamingPolicy);
    }

    public <T> GsonObjectMapper withType(Class<T> type) {
        this.type = type;
        return this;
    }

    public <T> T mapFrom(String json) {
        return gson.fromJson(json, type);
    }

    /**
     * Like {@link #mapFrom}, but JSON that does not parse gives null.
     */
    public <T> T tryMapFrom(String json) {
        try {
            return mapFrom(json);
        } catch (JsonParseException e) {
            Ln.e(e, "GsonObjectMapper#tryMapFrom, unable to map to %s", type);
            return null;
        }
    }

    public String reverseMap(Object value) {
        return gson.toJson(value);
    }
}
