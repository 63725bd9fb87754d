package com.ua.zenvenix.device;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A device that records activity.
 */
public interface Device extends Entity<EntityRef<Device>> {
}
