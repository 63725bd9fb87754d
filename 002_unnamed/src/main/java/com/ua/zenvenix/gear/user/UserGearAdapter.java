package com.ua.zenvenix.gear.user;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Binds the UserGear interface to UserGearImpl when reading, and writes user gear by its runtime class.
 */
public class UserGearAdapter implements JsonDeserializer<UserGear>, JsonSerializer<UserGear> {

    @Override
    public UserGear deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return context.deserialize(json, UserGearImpl.class);
    }

    @Override
    public JsonElement serialize(UserGear src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }
}
