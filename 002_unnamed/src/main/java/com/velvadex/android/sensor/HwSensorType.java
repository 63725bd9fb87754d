package com.velvadex.android.sensor;

/**
 * The kinds of data a connected sensor updates; a sensor registers its kinds with the controller while connected.
 */
public enum HwSensorType {
    HEART_RATE
}
