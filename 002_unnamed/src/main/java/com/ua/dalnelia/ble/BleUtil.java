package com.ua.dalnelia.ble;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Bluetooth Low Energy checks.
 */
public final class BleUtil {

    private BleUtil() {
    }

    public static boolean isBleSupported(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
