/*
 * Fetches the BluetoothManager system service from the given context, without checking the context
 * for null.
 */
package com.ua.dalnelia.ble;

import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * System services a BLE scan needs.
 */
public class BleScanUtil {

    public BluetoothManager getBtService(Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }
}
