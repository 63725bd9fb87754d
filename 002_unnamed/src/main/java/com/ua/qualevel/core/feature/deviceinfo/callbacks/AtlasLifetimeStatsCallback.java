package com.ua.qualevel.core.feature.deviceinfo.callbacks;

import com.ua.dalnelia.exception.DeviceCallbackException;
import com.ua.qualevel.deviceinfo.AtlasLifeStats;

/**
 * Hears a shoe's lifetime stats (core.AtlasConnection's lifetime stats feature): the stats, or null
 * with the error when the read failed.
 */
public interface AtlasLifetimeStatsCallback {

    void onReadLifeStats(AtlasLifeStats lifeStats, DeviceCallbackException e);
}
