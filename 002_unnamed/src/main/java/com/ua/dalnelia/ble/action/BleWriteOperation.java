package com.ua.dalnelia.ble.action;

import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.BleConnectionCallback;

import java.util.UUID;

/**
 * Writes a value to a characteristic.
 */
public class BleWriteOperation extends BleAction {

    public BleWriteOperation(UUID uuid, byte[] value, BleConnectionCallback callback) {
        super(uuid, value, callback);
    }

    /** With its own answer timeout (the file transfers' 30000 ms). */
    public BleWriteOperation(UUID uuid, byte[] value, long timeout, BleConnectionCallback callback) {
        this(uuid, value, callback);
        this.timeout = timeout;
    }
}
