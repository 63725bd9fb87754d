package com.ua.zenvenix.page.association;

import java.lang.reflect.Type;

import com.ua.zenvenix.internal.BaseEntity;

import unnamed.LinkedEntity;
import unnamed.dm6;
import unnamed.em6;
import unnamed.vk6;
import unnamed.wk6;
import unnamed.yk6;

/**
 * Converts page associations to and from JSON as a plain linked entity, so only the links survive
 * either direction.
 */
public class PageAssociationAdapter implements em6, wk6 {

    @Override
    public final Object deserialize(yk6 json, Type typeOfT, vk6 context) {
        final m4c gson = (m4c) context;
        LinkedEntity group = (LinkedEntity) gson.b(json, LinkedEntity.class);
        // A JSON null yields null rather than an empty association.
        if (group == null) {
            return null;
        }

        final BaseEntity user = new PageAssociationImpl();
        user.setLinks(group.getLinks());
        return user;
    }

    @Override
    public final yk6 serialize(Object src, Type typeOfSrc, dm6 context) {
        PageAssociation pageAssociation = (PageAssociation) src;
        LinkedEntity group = new LinkedEntity();
        // Other PageAssociation implementations serialize as a linked entity with no links.
        if (pageAssociation instanceof PageAssociationImpl) {
            final PageAssociationImpl impl = (PageAssociationImpl) pageAssociation;
            group.setLinks(impl.getLinks());
        }

        final m4c gson = (m4c) context;
        return gson.e(LinkedEntity.class, group);
    }
}
