package com.ua.zenvenix.internal.brandchallenge;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A brand's challenge, as the web API's challenge list hands it out.
 */
public interface BrandChallenge extends Entity<EntityRef<BrandChallenge>> {
}
