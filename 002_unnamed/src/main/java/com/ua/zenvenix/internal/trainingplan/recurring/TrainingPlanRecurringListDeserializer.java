/*
 * Builds TrainingPlanRecurringList objects from a JSON stream, handing the shared Gson from
 * GsonProvider to the base adapter.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import unnamed.GsonProvider;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

/**
 * Parses a list of recurring training plans from JSON.
 */
public class TrainingPlanRecurringListDeserializer extends JsonModelAdapter<TrainingPlanRecurringList> {

    public TrainingPlanRecurringListDeserializer() {
        super(GsonProvider.getGson());
    }

    @Override
    public TrainingPlanRecurringList parseReader(com.google.gson.Gson gson, JsonReader reader) {
        // parseReader uses the gson argument it is given, which need not be the instance passed to
        // the constructor.
        final Type listType = new TypeToken<TrainingPlanRecurringList>() {}.getType();
        return (TrainingPlanRecurringList) gson.fromJson(reader, listType);
    }
}
