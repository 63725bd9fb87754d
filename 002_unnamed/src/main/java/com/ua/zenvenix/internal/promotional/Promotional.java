package com.ua.zenvenix.internal.promotional;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A user's choice about promotional messages.
 */
public interface Promotional extends Entity<EntityRef<Promotional>> {
}
