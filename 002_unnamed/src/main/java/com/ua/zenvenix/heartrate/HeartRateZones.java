package com.ua.zenvenix.heartrate;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A user's heart rate zones, in order from the lowest.
 */
public interface HeartRateZones extends Entity<EntityRef<HeartRateZones>> {
    void add(HeartRateZone zone);

    HeartRateZone getZone(int index);

    java.util.List<HeartRateZone> getZones();
}
