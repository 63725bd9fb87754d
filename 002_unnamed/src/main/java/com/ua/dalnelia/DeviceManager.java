package com.ua.dalnelia;

import io.uacf.core.interfaces.UacfClientEventsCallback;

/**
 * Entry point of the device library. The analytics callback is process wide: the app sets it once
 * and the device screens report their events through it.
 */
public class DeviceManager {

    private static UacfClientEventsCallback uacfClientEventsCallback;

    public static UacfClientEventsCallback getUacfClientEventsCallback() {
        return uacfClientEventsCallback;
    }

    public static void setUacfClientEventsCallback(UacfClientEventsCallback callback) {
        uacfClientEventsCallback = callback;
    }
}
