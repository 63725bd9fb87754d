/*
 * Builds its own Gson that skips static and transient fields and maps the BrandChallenge interface
 * to BrandChallengeImpl. It then reads the whole body as a BrandChallengeList.
 */
package com.ua.zenvenix.internal.brandchallenge;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Modifier;

import unnamed.JsonModelAdapter;

/**
 * Reads a page of brand challenges; each challenge is read as a BrandChallengeImpl.
 */
public class BrandChallengeListJsonParser extends JsonModelAdapter<BrandChallengeList> {

    public BrandChallengeListJsonParser() {
        // The deserializer lets Gson build the interface-typed list entries as BrandChallengeImpl.
        // The exclusion rule keeps transient fields, such as pageSize and the local id, out of the
        // JSON.
        super(new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(BrandChallenge.class, (JsonDeserializer<BrandChallenge>) (json, type, context) -> context.deserialize(json, BrandChallengeImpl.class))
                .create());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        return gson.fromJson(reader, BrandChallengeList.class);
    }
}
