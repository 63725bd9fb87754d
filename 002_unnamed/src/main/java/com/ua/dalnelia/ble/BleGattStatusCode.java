/*
 * Names three GATT status codes. getValue returns the integer to compare with a status that a GATT
 * callback reports.
 */
package com.ua.dalnelia.ble;

/**
 * GATT status codes that BluetoothGattCallback reports.
 */
public enum BleGattStatusCode {
    GATT_SUCCESS(0),
    GATT_CONN_TIMEOUT(8),
    GATT_CONN_TERMINATE_PEER_USER(19);

    private final int value;

    BleGattStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
