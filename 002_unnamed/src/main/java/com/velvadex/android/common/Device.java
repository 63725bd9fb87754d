package com.velvadex.android.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The device's facts that the app's request headers and reports name.
 */
public final class Device {

    private Device() {
    }

    /**
     * The name of the mobile network the device is on; "" when it has no telephony or no network.
     */
    public static String getCarrier(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || telephonyManager.getNetworkOperatorName() == null) {
            return "";
        }
        return telephonyManager.getNetworkOperatorName();
    }
}
