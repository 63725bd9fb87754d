package com.ua.zenvenix.internal.workout.template.segment;

import java.lang.reflect.Type;

import unnamed.GsonContext;
import unnamed.JsonDeserializationContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;

/**
 * Gson adapter that maps SegmentTemplate onto SegmentTemplateImpl.
 */
public class SegmentTemplateAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Always yields SegmentTemplateImpl; the cast only narrows the type.
        return (SegmentTemplate) ((GsonContext) context).fromJson(json, SegmentTemplateImpl.class);
    }

    @Override
    public final JsonElement serialize(Object template, Type typeOfSrc, JsonSerializationContext context) {
        SegmentTemplate segment = (SegmentTemplate) template;
        // The runtime class keeps the implementation fields in the output.
        return ((GsonContext) context).toJsonTree(segment.getClass(), template);
    }
}
