/*
 * Bridges Gson and the recurring plan interface. Reading always produces
 * TrainingPlanRecurringImpl, whatever type is requested. Writing serializes the object under its
 * runtime class, so Gson walks the concrete fields instead of the declared interface.
 */
package com.ua.zenvenix.internal.trainingplan.recurring;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class TrainingPlanRecurringAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return jsonDeserializationContext.deserialize(jsonElement, TrainingPlanRecurringImpl.class);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        // An argument that is not a TrainingPlanRecurring fails this cast with ClassCastException.
        TrainingPlanRecurring recurringPlan = (TrainingPlanRecurring) obj;
        Class<?> cls = recurringPlan.getClass();
        return jsonSerializationContext.serialize(recurringPlan, cls);
    }
}
