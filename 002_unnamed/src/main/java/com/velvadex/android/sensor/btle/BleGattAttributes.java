package com.velvadex.android.sensor.btle;

/**
 * The Bluetooth SIG's assigned numbers the heart rate sensors use: the Heart Rate service, its Heart Rate Measurement
 * characteristic and the Client Characteristic Configuration descriptor that turns its notifications on.
 */
public final class BleGattAttributes {
    public static final String HEART_RATE_SERVICE = "0000180d-0000-1000-8000-00805f9b34fb";
    public static final String HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    private BleGattAttributes() {
    }
}
