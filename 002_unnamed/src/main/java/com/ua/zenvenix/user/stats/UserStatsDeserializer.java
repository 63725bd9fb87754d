/*
 * Builds a Gson instance that turns JSON into UserStats models and hands it to JsonModelAdapter.
 * Static and transient fields are skipped, LocalDate values go through LocalDateAdapter, and the
 * UserStats and Stats types are mapped to their implementation classes.
 */
package com.ua.zenvenix.user.stats;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.net.json.LocalDateAdapter;

import java.lang.reflect.Modifier;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

/**
 * Handles parsing a json data structure into a model.
 */
public class UserStatsDeserializer extends JsonModelAdapter<UserStats> {

    public UserStatsDeserializer() {
        super(createBuilder().create());
    }

    private static GsonBuilder createBuilder() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);

        gsonBuilderWrapper.registerTypeAdapter(LocalDate.class, new LocalDateAdapter());
        // Requests for UserStats are deserialized as UserStatsImpl through the context, so nested
        // LocalDate and Stats fields also use the adapters registered here.
        gsonBuilderWrapper.registerTypeAdapter(UserStats.class, (JsonDeserializer<UserStats>) (json, type, context) -> context.deserialize(json, UserStatsImpl.class));
        gsonBuilderWrapper.registerTypeAdapter(Stats.class, (JsonDeserializer<Stats>) (json, type, context) -> context.deserialize(json, StatsImpl.class));

        return gsonBuilderWrapper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final UserStats parseReader(com.google.gson.Gson gson, JsonReader json) {
        // Reading the stream as UserStats triggers the deserializer registered above, so the
        // returned object is built as a UserStatsImpl.
        return (UserStats) gson.fromJson(json, UserStats.class);
    }

}
