package com.ua.zenvenix.internal.brandchallenge;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A brand challenge read from the web API: its links; the reference is its self link.
 */
public class BrandChallengeImpl extends BaseEntity implements BrandChallenge {

    @Override
    public EntityRef<BrandChallenge> getRef() {
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }
}
