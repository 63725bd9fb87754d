package com.velvadex.android.device.atlas;

import com.ua.qualevel.deviceinfo.AtlasDeviceInfoReadLifeStatsCallback;
import com.ua.qualevel.deviceinfo.AtlasLifeStats;

/**
 * Hears the shoe's lifetime stats (AtlasDeviceWrapper.requestShoeLifeStatsFromShoe): they go to the
 * shoe's cache and to the shoe home's listeners with the shoe's total distance, then the gear latch
 * lets the gear update run.
 */
public final class AtlasShoe$MyAtlasDeviceInfoReadLifeStatsCallback implements AtlasDeviceInfoReadLifeStatsCallback {
    private final AtlasDeviceWrapper wrapper;

    public AtlasShoe$MyAtlasDeviceInfoReadLifeStatsCallback(AtlasDeviceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onReadLifeStats(AtlasLifeStats lifeStats) {
        wrapper.updateGearLatch.releaseLifeStats();
        wrapper.getDeviceWrapperCache().updateFromAtlasLifeStats(lifeStats);
        wrapper.atlasDataEmitter.updateAtlasShoeStatsSync(lifeStats, wrapper.getDeviceAddress(), wrapper.getTotalDistance());
    }
}
