package com.ua.qualevel.deviceinfo;

/**
 * Receives lifetime stats read by readShoeLifeStats; called only when non-null.
 */
public interface AtlasDeviceInfoReadLifeStatsCallback {

    /**
     * @param lifeStats This method is called when the life time stats for the Atlas device
     *                   has been successfully read.
     */
    void onReadLifeStats(AtlasLifeStats lifeStats);
}
