package com.ua.qualevel.core.analytics;

import com.ua.dalnelia.DeviceManager;

import java.util.LinkedHashMap;
import java.util.Map;

import io.uacf.core.interfaces.UacfClientEventsCallback;

/**
 * Reports the shoe screens' analytics events to the app through DeviceManager's client events
 * callback: the event name is the category, the payload holds the action and its attributes.
 */
public class AtlasAnalyticsUtil {

    public static final String ACTION = "action";

    /**
     * @param attributes key, value, key, value ...; a key without a value is dropped
     */
    public static void trackAnalytics(String category, String action, String... attributes) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            params.put(attributes[i], attributes[i + 1]);
        }
        trackAnalytics(category, action, params);
    }

    public static void trackAnalytics(String category, String action, Map<String, Object> attributes) {
        UacfClientEventsCallback callback = DeviceManager.getUacfClientEventsCallback();
        if (callback == null) {
            return;
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put(ACTION, action);
        if (attributes != null) {
            payload.putAll(attributes);
        }
        callback.reportEvent(category, payload);
    }
}
