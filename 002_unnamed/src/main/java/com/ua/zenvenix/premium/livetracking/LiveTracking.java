package com.ua.zenvenix.premium.livetracking;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A workout's live tracker on the web API (its link, which friends follow while the workout is recorded).
 */
public interface LiveTracking extends Entity<EntityRef<LiveTracking>> {
}
