/*
 * Base for a feature built on one discovered GATT service. It holds that service, the device
 * connection and the executor it was given for callbacks.
 */
package com.ua.dalnelia.ble;

import android.bluetooth.BluetoothGattService;

import com.ua.dalnelia.BleDeviceFeature;

import java.util.concurrent.Executor;

import unnamed.BleDeviceConnection;

/**
 * A feature made from one discovered GATT service.
 */
public abstract class BleFeature implements BleDeviceFeature {
    public final BluetoothGattService service;
    public final BleDeviceConnection connection;
    public final Executor callbackExecutor;

    /**
     * All three are stored exactly as given, with no null checks.
     */
    protected BleFeature(BluetoothGattService service, BleDeviceConnection connection, Executor callbackExecutor) {
        this.service = service;
        this.connection = connection;
        this.callbackExecutor = callbackExecutor;
    }
}
