/*
 * Bridges Gson between the DataSourcePriority interface and its concrete class: reading maps JSON
 * onto DataSourcePriorityImpl, and writing serializes by the object's runtime class.
 */
package com.ua.zenvenix.actigraphy.datasourcepriority;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;

/**
 * A Gson adapter for deserializing and serializing {@link com.ua.zenvenix.actigraphy.datasourcepriority.DataSourcePriority}s.
 * 
 */
public class DataSourcePriorityAdapter implements JsonDeserializer, JsonSerializer {
    
    @Override
    public final Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            {
        // Delegating with the concrete class rather than the interface keeps Gson from routing
        // back into this adapter and recursing.
        return (DataSourcePriority) context.deserialize(json, DataSourcePriorityImpl.class);
    }
    
    @Override
    public final JsonElement serialize(final Object src, final Type typeOfSrc,
            final JsonSerializationContext context) {
        // A src that is not a DataSourcePriority fails this cast with a ClassCastException;
        // serializing as its runtime class below likewise avoids re-entering this adapter.
        DataSourcePriority priority = (DataSourcePriority) src;
        Class<?> clazz = priority.getClass();
        return context.serialize(priority, clazz);
    }
    
}
