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
}
