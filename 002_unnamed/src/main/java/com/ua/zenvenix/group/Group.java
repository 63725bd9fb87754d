package com.ua.zenvenix.group;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A group of users of the web API.
 */
public interface Group extends Entity<EntityRef<Group>> {
}
