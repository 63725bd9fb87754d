/*
 * Parses a TrainingPlanDynamicList from a JSON stream, using the shared Gson from GsonProvider
 * that is handed to JsonModelAdapter.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic;

import com.google.gson.reflect.TypeToken;

import unnamed.GsonProvider;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class TrainingPlanDynamicListAdapter extends JsonModelAdapter<TrainingPlanDynamicList> {

    public TrainingPlanDynamicListAdapter() {
        super(GsonProvider.getGson());
    }

    @Override
    public final Object parseReader(com.google.gson.Gson gson, JsonReader reader) {
        // The anonymous TypeToken subclass gives Gson the full list type to build.
        return (TrainingPlanDynamicList) gson.fromJson(reader, new TypeToken<TrainingPlanDynamicList>() {}.getType());
    }
}
