package com.ua.zenvenix.checkin;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A check-in of a user at a place.
 */
public interface Checkin extends Entity<EntityRef<Checkin>> {
}
