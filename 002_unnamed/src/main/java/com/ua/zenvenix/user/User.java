package com.ua.zenvenix.user;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A user of the web API.
 */
public interface User extends Entity<EntityRef<User>> {
}
