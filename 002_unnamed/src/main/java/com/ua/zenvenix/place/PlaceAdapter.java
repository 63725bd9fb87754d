/*
 * Lets Gson read and write the Place interface by mapping it to concrete classes.
 */
package com.ua.zenvenix.place;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class PlaceAdapter implements JsonDeserializer<Place>, JsonSerializer<Place> {

    @Override
    public final Place deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Gson cannot instantiate an interface, so input is always read as PlaceImpl.
        return (Place) context.deserialize(json, PlaceImpl.class);
    }

    @Override
    public final JsonElement serialize(Place src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing by the runtime class instead of Place keeps Gson from calling this adapter
        // again in an endless loop.
        return context.serialize(src, src.getClass());
    }

}
