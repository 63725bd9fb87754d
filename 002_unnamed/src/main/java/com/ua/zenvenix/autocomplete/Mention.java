package com.ua.zenvenix.autocomplete;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A user mentioned in a story or comment.
 */
public interface Mention extends Entity<EntityRef<Mention>> {
}
