package com.ua.zenvenix.internal.sponsorship;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonElement;
import unnamed.SerializationContext;
import unnamed.ValueDeserializer;
import unnamed.ValueSerializer;
import unnamed.WrappedAdapter;

/**
 * Adapter to serialize and deserialize the Sponsor campaign object from JSON using the
 * SponsorCampaignImpl
 *
 */
public class SponsorCampaignAdapter implements ValueDeserializer, ValueSerializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, DeserializationContext context) {
        // Builds the concrete SponsorCampaignImpl, because the interface cannot be instantiated.
        // The context must be a WrappedAdapter, or the cast fails.
        return (SponsorCampaign) ((WrappedAdapter) context).fromJson(json, SponsorCampaignImpl.class);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, SerializationContext context) {
        SponsorCampaign model = (SponsorCampaign) src;
        // Serializes by the runtime class, so the fields of the implementation are written.
        return ((WrappedAdapter) context).toJsonElement(model.getClass(), model);
    }
}
