package com.ua.zenvenix.internal.brandchallenge;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Modifier;

import unnamed.JsonModelAdapter;

/**
 * Reads a page of brand challenges; each challenge is read as a BrandChallengeImpl.
 */
public class BrandChallengeListJsonParser extends JsonModelAdapter<BrandChallengeList> {

    public BrandChallengeListJsonParser() {
        super(new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(BrandChallenge.class, (InstanceCreator<BrandChallenge>) type -> new BrandChallengeImpl())
                .create());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        return gson.fromJson(reader, BrandChallengeList.class);
    }
}
