package com.ua.zenvenix.premium.livetracking;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A workout's live tracker on the web API (its link, which friends follow while the workout is recorded);
 * the map's live tracking plugins receive them (MapView.setLiveTrackings).
 */
public interface LiveTracking extends Entity<EntityRef<LiveTracking>> {
}
