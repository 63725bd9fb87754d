package com.ua.zenvenix.internal.brandchallenge;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;

import unnamed.ActivityTypeException;

/**
 * The SDK's brand challenge manager: reads pages of the web API's brand challenges.
 */
public interface BrandChallengeManager {

    EntityList<BrandChallenge> fetchChallengeList(EntityListRef<BrandChallenge> ref) throws ActivityTypeException;
}
