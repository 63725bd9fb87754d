/*
 * Gson adapter that maps a page association to and from the generic entity shape, so only its
 * links survive the round trip. Reading asks the context for a plain BaseEntity and copies its
 * links onto a fresh PageAssociationImpl, while writing copies links the other way before handing
 * off to the context.
 */
package com.ua.zenvenix.page.association;

import java.lang.reflect.Type;

import com.ua.zenvenix.internal.BaseEntity;

import com.ua.zenvenix.internal.BaseEntity;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class PageAssociationAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // If the context yields null, as Gson does for a JSON null, no association is built and
        // null is returned.
        BaseEntity group = (BaseEntity) context.deserialize(json, BaseEntity.class);
        if (group == null) {
            return null;
        }

        final BaseEntity user = new PageAssociationImpl();
        user.setLinks(group.getLinks());
        return user;
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        PageAssociation pageAssociation = (PageAssociation) src;
        BaseEntity group = new BaseEntity();
        // Any other PageAssociation implementation has no links copied here, so it is written as
        // an empty entity.
        if (pageAssociation instanceof PageAssociationImpl) {
            final PageAssociationImpl impl = (PageAssociationImpl) pageAssociation;
            group.setLinks(impl.getLinks());
        }
        return context.serialize(group, BaseEntity.class);
    }
}
