/*
 * Classifies request and result codes of the pairing flow by comparing them with literal values.
 */
package com.ua.qualevel.ui.oobe;

import android.app.Activity;

/**
 * Simple utility for the Atlas OOBE flow.
 */

public class AtlasOobeFlowUtil {

    public static boolean shouldCheckForReconnect(int requestCode) {
        return requestCode == 1020
                || requestCode == 1021
                || requestCode == 1022
                || requestCode == 1025;
    }

    /**
     * True only when the request is 1020 or 1022 and the result is 86, 100, RESULT_CANCELED or
     * RESULT_OK.
     */
    public static boolean shouldCancelScreen(int requestCode, int resultCode) {
        return (requestCode == 1020 || requestCode == 1022)
                && (resultCode == 86
                || resultCode == Activity.RESULT_CANCELED
                || resultCode == 100
                || resultCode == Activity.RESULT_OK);
    }
}
