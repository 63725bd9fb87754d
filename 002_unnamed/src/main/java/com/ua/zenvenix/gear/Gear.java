package com.ua.zenvenix.gear;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A piece of gear, such as a shoe, that the web API knows.
 */
public interface Gear extends Entity<EntityRef<Gear>> {
    String getModelName();
}
