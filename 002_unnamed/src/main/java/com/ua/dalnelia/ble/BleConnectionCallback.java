package com.ua.dalnelia.ble;

import java.util.UUID;

/**
 * Hears how one queued {@link BleAction} ended, and the notifications of a characteristic. Every
 * member does nothing unless overridden.
 */
public class BleConnectionCallback {

    public void onRead(UUID uuid, byte[] data, int status) {
    }

    /**
     * @param source 1 when the value came from the connection's cache, 2 when it was read from the device
     */
    public void onRead(UUID uuid, byte[] data, int status, int source) {
        onRead(uuid, data, status);
    }

    public void onWrite(UUID uuid, byte[] data, int status) {
    }

    public void onDescriptorRead(byte[] data) {
    }

    public void onChanged(UUID uuid, byte[] data) {
    }
}
