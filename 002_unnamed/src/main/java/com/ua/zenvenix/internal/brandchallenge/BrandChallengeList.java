/*
 * Page of brand challenges: the base list reads its entries under "challenges" in "_embedded", and
 * its page links become BrandChallengeListRef objects.
 */
package com.ua.zenvenix.internal.brandchallenge;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * A page of brand challenges (the list under "_embedded.challenges").
 */
public class BrandChallengeList extends AbstractEntityList<BrandChallenge, BrandChallengeListRef> {

    @Override
    public String getListKey() {
        return "challenges";
    }

    @Override
    public EntityListRef createRef(String href) {
        return new BrandChallengeListRef(href);
    }
}
