package com.ua.dalnelia;

import android.os.Parcelable;

/**
 * A sensor device found by a scan or remembered by the app. Devices travel between screens in
 * intents, so they are parcelable.
 */
public interface Device extends Parcelable {

    String getName();

    String getAddress();

    /**
     * Keeps the advertisement data the device sent when it was last scanned.
     */
    void setScanRecord(byte[] scanRecord);

    byte[] getScanRecord();

    /**
     * The Bluetooth device type (BluetoothDevice.DEVICE_TYPE_*) that the device factories and the
     * device store build the device from; unknown unless the device knows it.
     */
    default int getType() {
        return 0;
    }

    /**
     * The details the device store keeps for a remembered device (its serial number column).
     */
    default String getSerialNumber() {
        return null;
    }

    default void setSerialNumber(String serialNumber) {
    }
}
