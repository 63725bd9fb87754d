package com.ua.zenvenix.route;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A route that a user bookmarked.
 */
public interface RouteBookmark extends Entity<EntityRef<RouteBookmark>> {
}
