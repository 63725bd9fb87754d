package com.ua.dalnelia;

/**
 * A sensor device found by a scan or remembered by the app.
 */
public interface Device {

    String getName();

    String getAddress();

    /**
     * Keeps the advertisement data the device sent when it was last scanned.
     */
    void setScanRecord(byte[] scanRecord);
}
