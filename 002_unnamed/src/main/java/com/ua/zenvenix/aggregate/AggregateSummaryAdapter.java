/*
 * Lets Gson handle the AggregateSummary interface: reading always builds an AggregateSummaryImpl,
 * and writing hands the object to Gson under its runtime class so the fields of that class are
 * written.
 */
package com.ua.zenvenix.aggregate;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads AggregateSummary fields as AggregateSummaryImpl, and writes them by their own class.
 */
public class AggregateSummaryAdapter implements JsonSerializer<AggregateSummary>, JsonDeserializer<AggregateSummary> {

    @Override
    public JsonElement serialize(AggregateSummary src, Type typeOfSrc, JsonSerializationContext context) {
        // Passing the interface type here would send Gson back into this serializer without end;
        // the runtime class avoids that.
        return context.serialize(src, src.getClass());
    }

    @Override
    public AggregateSummary deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A concrete class is named because Gson cannot build an interface.
        return context.deserialize(json, AggregateSummaryImpl.class);
    }
}
