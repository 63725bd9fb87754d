package com.velvadex.android.sensor;

/**
 * The radio a sensor connects over.
 */
public enum HwSensorNetwork {
    BLE
}
