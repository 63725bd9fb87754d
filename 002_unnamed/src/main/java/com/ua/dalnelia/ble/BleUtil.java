/*
 * Static Bluetooth Low Energy checks that tolerate a null context: whether the phone declares the
 * feature, and the phone's adapter.
 */
package com.ua.dalnelia.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Bluetooth Low Energy checks.
 */
public final class BleUtil {

    private BleUtil() {
    }

    /**
     * A null context counts as not supported rather than throwing.
     */
    public static boolean isBleSupported(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * The phone's Bluetooth adapter, or null when it has none.
     */
    public static BluetoothAdapter getAdapter(Context context) {
        // A null context and a missing Bluetooth service both yield null here.
        BluetoothManager manager = context != null ? (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE) : null;
        return manager != null ? manager.getAdapter() : null;
    }
}
