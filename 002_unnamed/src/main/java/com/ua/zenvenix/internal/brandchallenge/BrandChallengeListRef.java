package com.ua.zenvenix.internal.brandchallenge;

import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;

/**
 * A page of brand challenges, by its href.
 */
public class BrandChallengeListRef extends LinkEntityRef<EntityList<BrandChallenge>> implements EntityListRef<BrandChallenge> {

    public BrandChallengeListRef(String href) {
        super(href);
    }
}
