package com.ua.zenvenix.internal.trainingplan.dynamic;

import com.google.gson.reflect.TypeToken;

import unnamed.GsonProvider;
import unnamed.JsonModelAdapter;
import unnamed.JsonReader;

public class TrainingPlanDynamicListAdapter extends JsonModelAdapter<TrainingPlanDynamicList> {

    public TrainingPlanDynamicListAdapter() {
        // Uses the shared Gson instance from GsonProvider.
        super(GsonProvider.get());
    }

    @Override
    public final Object parseReader(com.google.gson.a gson, JsonReader reader) {
        // The anonymous TypeToken subclass captures the full TrainingPlanDynamicList type passed
        // along with the reader.
        return (TrainingPlanDynamicList) gson.c(reader, new TypeToken<TrainingPlanDynamicList>() {}.getType());
    }
}
