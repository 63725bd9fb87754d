package com.ua.zenvenix.privacy;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ua.zenvenix.internal.Link;

/**
 * Reads a privacy option by its id (a bare number or an object with an "id") and writes it as its
 * privacy option link (href and id).
 */
public class PrivacyAdapter implements JsonDeserializer<Privacy>, JsonSerializer<Privacy> {

    @Override
    public Privacy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement id = json.isJsonObject() ? json.getAsJsonObject().get("id") : json;
        return id == null || id.isJsonNull() ? null : PrivacyHelper.fromId(id.getAsInt());
    }

    @Override
    public JsonElement serialize(Privacy src, Type typeOfSrc, JsonSerializationContext context) {
        Link link = PrivacyHelper.toLink(((PrivacyImpl) src).getId());
        JsonObject object = new JsonObject();
        object.addProperty("href", link.getHref());
        object.addProperty("id", link.getId());
        return object;
    }
}
