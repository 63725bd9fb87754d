package com.ua.zenvenix.actigraphy.datasourcepriority;

import java.lang.reflect.Type;

import unnamed.JsonElement;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.DeserializationContext;
import unnamed.ValueDeserializer;
import unnamed.WrappedAdapter;

/**
 * A Gson adapter for deserializing and serializing {@link com.ua.zenvenix.actigraphy.datasourcepriority.DataSourcePriority}s.
 * 
 */
public class DataSourcePriorityAdapter implements ValueDeserializer, JsonSerializer {
    
    /**
     * Always builds a DataSourcePriorityImpl, so callers can ask Gson for the interface type.
     */
    @Override
    public final Object deserialize(final JsonElement json, final Type typeOfT, final DeserializationContext context)
            {
        return (DataSourcePriority) ((WrappedAdapter) context).fromJson(json, DataSourcePriorityImpl.class);
    }
    
    @Override
    public final JsonElement serialize(final Object src, final Type typeOfSrc,
            final JsonSerializationContext context) {
        // Serializes by the runtime class of the value, not the declared DataSourcePriority
        // interface.
        DataSourcePriority priority = (DataSourcePriority) src;
        Class<?> clazz = priority.getClass();
        return ((WrappedAdapter) context).toJsonElement(clazz, priority);
    }
    
}
