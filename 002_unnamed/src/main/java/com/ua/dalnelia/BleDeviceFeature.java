package com.ua.dalnelia;

/**
 * A feature of a connected device that its connection made from the discovered services
 * and characteristics; callers find it on the connection by its class.
 */
public interface BleDeviceFeature {
}
