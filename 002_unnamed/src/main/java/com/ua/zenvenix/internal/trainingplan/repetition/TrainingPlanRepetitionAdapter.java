/*
 * Gson adapter for repetitions. Deserializing always builds TrainingPlanRepetitionImpl, whatever
 * type is requested. Serializing uses the object's runtime class, so Gson writes the concrete
 * fields instead of the interface type.
 */
package com.ua.zenvenix.internal.trainingplan.repetition;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class TrainingPlanRepetitionAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return jsonDeserializationContext.deserialize(jsonElement, TrainingPlanRepetitionImpl.class);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        // Throws ClassCastException if the object is not a TrainingPlanRepetition.
        TrainingPlanRepetition repetition = (TrainingPlanRepetition) obj;
        Class<?> cls = repetition.getClass();
        return jsonSerializationContext.serialize(repetition, cls);
    }
}
