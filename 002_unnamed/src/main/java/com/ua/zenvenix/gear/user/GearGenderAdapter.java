package com.ua.zenvenix.gear.user;

import java.lang.reflect.Type;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ua.zenvenix.user.Gender;

/**
 * The gender a gear model is made for, as the gear API writes it: "male" or "female". Any other
 * value (such as unisex gear) reads as null.
 */
public class GearGenderAdapter implements JsonDeserializer<Gender>, JsonSerializer<Gender> {

    @Override
    public Gender deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String value = json.getAsString().toLowerCase(Locale.US);
        if (value.equals("male")) {
            return Gender.MALE;
        }
        if (value.equals("female")) {
            return Gender.FEMALE;
        }
        return null;
    }

    @Override
    public JsonElement serialize(Gender src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.name().toLowerCase(Locale.US));
    }
}
