/*
 * Gson adapter that maps JSON for a SegmentTemplate onto SegmentTemplateImpl when reading, and
 * writes a template by its runtime class so its concrete fields are serialized.
 */
package com.ua.zenvenix.internal.workout.template.segment;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class SegmentTemplateAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (SegmentTemplate) context.deserialize(json, SegmentTemplateImpl.class);
    }

    @Override
    public final JsonElement serialize(Object template, Type typeOfSrc, JsonSerializationContext context) {
        // An object that is not a SegmentTemplate makes this cast throw ClassCastException.
        SegmentTemplate segment = (SegmentTemplate) template;
        return context.serialize(template, segment.getClass());
    }
}
