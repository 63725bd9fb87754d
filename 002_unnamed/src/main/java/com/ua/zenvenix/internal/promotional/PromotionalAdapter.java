package com.ua.zenvenix.internal.promotional;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonContext;
import unnamed.JsonTree;
import unnamed.ObjectSerializer;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;

/**
 * Maps Promotional values to and from JSON. Reading always produces a PromotionalImpl, and writing
 * uses the runtime class of the value.
 */
public class PromotionalAdapter implements ObjectSerializer, ValueDeserializer
{
	/** {@inheritDoc} */
    @Override
    public final Object deserialize(JsonTree json, Type type, DeserializationContext context)
    {
        return ((JsonContext) context).fromJson(json, PromotionalImpl.class);
    }

	/** {@inheritDoc} */
    @Override
    public final JsonTree serialize(Object src, Type type, SerializationContext context)
    {
        // Throws ClassCastException if src is not a Promotional.
        Class<? extends Promotional> targetClass = ((Promotional)src).getClass();
        // Serializes as the concrete class, so fields declared only on the implementation are
        // written too.
        return ((JsonContext) context).toJsonElement(targetClass, src);
    }
}
