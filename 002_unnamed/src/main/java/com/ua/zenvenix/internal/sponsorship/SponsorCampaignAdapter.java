/*
 * Lets Gson read the SponsorCampaign interface by deserializing into SponsorCampaignImpl, and
 * write one by serializing it under its runtime class.
 */
package com.ua.zenvenix.internal.sponsorship;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Adapter to serialize and deserialize the Sponsor campaign object from JSON using the
 * SponsorCampaignImpl
 *
 */
public class SponsorCampaignAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (SponsorCampaign) context.deserialize(json, SponsorCampaignImpl.class);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        SponsorCampaign model = (SponsorCampaign) src;
        // Using model.getClass() rather than the declared interface type makes Gson write the
        // concrete class's fields.
        return context.serialize(model, model.getClass());
    }
}
