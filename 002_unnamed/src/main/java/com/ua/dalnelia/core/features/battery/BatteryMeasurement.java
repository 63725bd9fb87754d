package com.ua.dalnelia.core.features.battery;

/**
 * A battery level read from a device's battery service, in percent.
 */
public class BatteryMeasurement {

    private final int batteryLevel;

    public BatteryMeasurement(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
