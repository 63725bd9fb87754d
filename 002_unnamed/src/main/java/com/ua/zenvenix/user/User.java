package com.ua.zenvenix.user;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A user of the web API.
 */
public interface User extends Entity<EntityRef<User>> {

    /**
     * The user's id, that of its reference; null for a user not yet saved.
     */
    String getId();
}
