/*
 * Carries a device address, its life stats and a total distance as one event; the constructor sets
 * all three values and only getters expose them.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.ua.qualevel.deviceinfo.AtlasLifeStats;

public class AtlasShoeStatsSyncCompleteEvent {

    private AtlasLifeStats atlasLifeStats;
    private double totalDistance;
    private String deviceAddress;

    /**
     * The parameters begin with deviceAddress, which differs from the field order.
     */
    public AtlasShoeStatsSyncCompleteEvent(String deviceAddress, AtlasLifeStats atlasLifeStats, double totalDistance) {
        this.atlasLifeStats = atlasLifeStats;
        this.totalDistance = totalDistance;
        this.deviceAddress = deviceAddress;
    }

    public AtlasLifeStats getAtlasLifeStats() {
        return atlasLifeStats;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public double getTotalDistance() {
        return totalDistance;
    }
}
