package com.ua.dalnelia.ble.action;

import android.bluetooth.BluetoothGattDescriptor;

import com.ua.dalnelia.ble.BleAction;
import com.ua.dalnelia.ble.BleConnectionCallback;

import java.util.UUID;

/**
 * Turns a characteristic's notifications (or indications) on or off; the callback hears them
 * while they are on. Without a descriptor the client configuration descriptor is written.
 */
public class BleNotificationOperation extends BleAction {
    public boolean enable;
    public boolean indicate;
    public BluetoothGattDescriptor descriptor;

    public BleNotificationOperation(UUID uuid, boolean enable, BleConnectionCallback callback) {
        super(uuid, null, callback);
        this.enable = enable;
    }

    /** With its own answer timeout (the file transfers' 30000 ms). */
    public BleNotificationOperation(UUID uuid, boolean enable, long timeout, BleConnectionCallback callback) {
        this(uuid, enable, callback);
        this.timeout = timeout;
    }
}
