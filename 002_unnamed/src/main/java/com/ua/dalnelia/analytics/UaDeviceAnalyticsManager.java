package com.ua.dalnelia.analytics;

import com.ua.dalnelia.DeviceManager;

import java.util.Map;

import io.uacf.core.interfaces.UacfClientEventsCallback;

/**
 * The device library's analytics: an event goes out through the events callback that the app hands
 * to DeviceManager; without one it is dropped.
 */
public class UaDeviceAnalyticsManager {

    public static void trackEvent(String eventName, Map<String, Object> params) {
        UacfClientEventsCallback callback = DeviceManager.getUacfClientEventsCallback();
        if (callback != null) {
            callback.reportEvent(eventName, params);
        }
    }
}
