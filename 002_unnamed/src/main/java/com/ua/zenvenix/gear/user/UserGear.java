package com.ua.zenvenix.gear.user;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A piece of gear that a user owns and tracks.
 */
public interface UserGear extends Entity<EntityRef<UserGear>> {
    String getName();

    String getSerialNumber();

    void setName(String name);

    void setRetired(Boolean retired);

    com.ua.zenvenix.gear.Gear getGear();
}
