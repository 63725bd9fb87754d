/*
 * Reduces the Bluetooth LE and ANT checks to one status, consulting BTLE first. An enabled BTLE
 * radio returns USABLE at once, without checking ANT. Otherwise ANT support overrides the status
 * to USABLE, and missing ANT services replace only NOT_SUPPORTED, so a disabled BTLE radio still
 * reports NOT_ENABLED.
 */
package com.ralrevio.connector.util;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.util.ant.ANTChecker;
import com.ralrevio.connector.util.btle.BTLEChecker;

public class WirelessChecker {

    private static final Logger logger = new Logger("WirelessChecker");

    public enum WirelessStatus {
        USABLE,              // BTLE or ANT is usable
        NOT_ENABLED,
        MISSING_SERVICES,
        NOT_SUPPORTED
    }

    public static WirelessStatus checkStatus(final Context context) {

        // Starting value, returned unchanged if the BTLE check throws or reports a status not
        // listed below.
        WirelessStatus wirelessStatus = WirelessStatus.NOT_SUPPORTED;

        try {

            switch (BTLEChecker.checkStatus(context)) {

                case BTLE_ENABLED:
                    return WirelessStatus.USABLE;

                case BTLE_NOT_ENABLED:
                    wirelessStatus = WirelessStatus.NOT_ENABLED;
                    break;

                case BT_NOT_SUPPORTED:
                case BTLE_NOT_SUPPORTED:
                    wirelessStatus = WirelessStatus.NOT_SUPPORTED;
                    break;

                default:
                    break;
            }

            switch (ANTChecker.checkStatus(context)) {

                case SUPPORTED:
                    wirelessStatus = WirelessStatus.USABLE;
                    break;

                case MISSING_SERVICES:
                    // Precedence example: BTLE not enabled plus missing ANT services gives
                    // NOT_ENABLED, while BTLE not supported plus missing ANT services gives
                    // MISSING_SERVICES.
                    if (WirelessStatus.NOT_SUPPORTED == wirelessStatus)
                        wirelessStatus = WirelessStatus.MISSING_SERVICES;
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            // Any exception from either checker is logged, and the status reached so far is
            // returned: NOT_ENABLED when BTLE is off and the ANT check throws.
            logger.e("checkstatus failed", e);
        }

        return wirelessStatus;
    }
}
