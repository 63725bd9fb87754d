/*
 * Gson adapter that sends session JSON to and from the concrete session class.
 */
package com.ua.zenvenix.internal.trainingplan.session;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class TrainingPlanSessionAdapter implements JsonDeserializer,
        JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOf, JsonDeserializationContext context) {
        // The requested type is ignored, so every element is read as TrainingPlanSessionImpl.
        return context.deserialize(json, TrainingPlanSessionImpl.class);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc,
                                       JsonSerializationContext context) {
        // Uses the runtime class, so fields declared on the concrete type are written too.
        return context.serialize(src, src.getClass());
    }
}
