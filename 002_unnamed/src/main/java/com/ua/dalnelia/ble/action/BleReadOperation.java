package com.ua.dalnelia.ble.action;

import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.BleConnectionCallback;

import java.util.UUID;

/**
 * Reads a characteristic: read mode 1 answers from the connection's cache when it holds the
 * value, 2 always reads the device. The source says where the answer came from (1 cache, 2 device).
 */
public class BleReadOperation extends BleAction {
    public int readMode;
    public int source;

    public BleReadOperation(UUID uuid, int readMode, BleConnectionCallback callback) {
        super(uuid, null, callback);
        this.readMode = readMode;
    }
}
