/*
 * Reading compares without regard to case, so "m" and "M" both give MALE and "f" gives FEMALE,
 * while "X" gives null. Writing gives "M" for MALE and "F" for FEMALE.
 */
package com.ua.zenvenix.user;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * A user's gender as the profile API writes it: "M" or "F". Any other value reads as null.
 */
public class GenderAdapter implements JsonDeserializer<Gender>, JsonSerializer<Gender> {

    @Override
    public Gender deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String value = json.getAsString();
        if ("M".equalsIgnoreCase(value)) {
            return Gender.MALE;
        }
        if ("F".equalsIgnoreCase(value)) {
            return Gender.FEMALE;
        }
        // An unknown letter gives null rather than an error, so the field stays unset.
        return null;
    }

    @Override
    public JsonElement serialize(Gender src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src == Gender.MALE ? "M" : "F");
    }
}
