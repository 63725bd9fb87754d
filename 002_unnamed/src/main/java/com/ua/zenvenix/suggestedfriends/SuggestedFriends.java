package com.ua.zenvenix.suggestedfriends;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * Users the API suggests as friends.
 */
public interface SuggestedFriends extends Entity<EntityRef<SuggestedFriends>> {
}
