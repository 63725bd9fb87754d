package com.ua.dalnelia.ble;

import java.util.UUID;

/**
 * One GATT operation on a characteristic, queued on a connection and run one at a time.
 */
public abstract class BleAction {
    public UUID uuid;
    public byte[] value;
    public BleConnectionCallback callback;
    /** How long the queue waits for the device's answer before failing the action (the requests' 3000 ms). */
    public long timeout = 3000L;

    protected BleAction(UUID uuid, byte[] value, BleConnectionCallback callback) {
        this.uuid = uuid;
        this.value = value;
        this.callback = callback;
    }
}
