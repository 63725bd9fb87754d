/*
 * Builds view and action payloads and hands them to the event callback obtained from
 * DeviceManager, and turns BLE callback failures into GATT status codes and labels. The class name
 * in each payload comes from the caller's runtime class. parseCallbackExceptionStatus and
 * getLabelForStatus can be chained: an exception becomes a status int, which becomes a Label
 * string or null.
 */
package com.ua.qualevel.analytics;

import com.ua.qualevel.analytics.AtlasAnalyticsConstants.Category;
import com.ua.qualevel.analytics.AtlasAnalyticsConstants.Label;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.ble.BleGattStatusCode;
import com.ua.dalnelia.exception.DeviceCallbackException;

public class AtlasAnalyticsUtil {

    /**
     * instance must not be null, since getClass() is called on it; the category is fixed, unlike
     * trackActionAnalytics, where the caller chooses it.
     */
    public static void trackViewAnalytics(final Object instance, final String viewName) {
        AnalyticsViewPayload analyticsPayload = new AnalyticsViewPayload.Builder()
                .setViewName(viewName)
                .setClassName(instance.getClass().getName())
                .build();

        DeviceManager.getUacfClientEventsCallback().reportEvent(Category.ATLAS_VIEWS, analyticsPayload);
    }

    public static void trackActionAnalytics(final Object instance, final String actionName, final String category, final String labelName) {
        AnalyticsActionPayload analyticsPayload = new AnalyticsActionPayload.Builder()
                .setActionName(actionName)
                .setClassName(instance.getClass().getName())
                .setLabelName(labelName)
                .build();

        DeviceManager.getUacfClientEventsCallback().reportEvent(category, analyticsPayload);
    }

    /**
     * A null exception counts as no failure and maps to the GATT_SUCCESS value.
     */
    public static int parseCallbackExceptionStatus(final DeviceCallbackException e) {
        if (e == null) {
            return BleGattStatusCode.GATT_SUCCESS.getValue();
        } else {
            // The status code follows the first '-' in the message
            String errMessage = e.getMessage();
            // For a message "Write failed - 8", indexOf finds the '-', the substring is " 8", trim
            // gives "8" and 8 is returned. With no '-', indexOf gives -1, so the whole message is
            // parsed, and any text that is not an integer throws NumberFormatException.
            String errorStatus = errMessage.substring(errMessage.indexOf("-") + 1).trim();
            return Integer.valueOf(errorStatus);
        }
    }

    /**
     * Returns null for every status except the three matched below, so callers must handle a
     * missing label.
     */
    public static String getLabelForStatus(final int error) {
        String label = null;

        // This case is out of range
        if (error == BleGattStatusCode.GATT_CONN_TIMEOUT.getValue()) {
            label = Label.OUT_OF_RANGE;

        } else if (error == BleGattStatusCode.GATT_CONN_TERMINATE_PEER_USER.getValue()) {
            label = Label.DEVICE_INITIATED;

            // This case is user interaction or [if the SUCCESS status is retrieved in context of disconnect] unexpected disconnect
        } else if (error == BleGattStatusCode.GATT_SUCCESS.getValue()) {
            label = Label.USER_INITIATED;
        }

        return label;
    }
}
