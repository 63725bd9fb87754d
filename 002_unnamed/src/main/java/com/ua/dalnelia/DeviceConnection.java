package com.ua.dalnelia;

/**
 * A connection to one device of the device library ({@code unnamed.BleDeviceConnection} for BLE): the
 * callbacks it tells of status changes and discovered features.
 */
public interface DeviceConnection {
    void addCallback(DeviceCallback callback);

    boolean removeCallback(DeviceCallback callback);

    void disconnect();

    void close();
}
