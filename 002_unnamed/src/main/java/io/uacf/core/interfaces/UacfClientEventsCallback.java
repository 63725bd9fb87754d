package io.uacf.core.interfaces;

import java.util.Date;

/**
 * Receives the analytics events the SDKs report; the app forwards them to its client events SDK.
 */
public interface UacfClientEventsCallback {

    void reportEvent(String eventName, Object payload);

    void reportEvent(String eventName, Object payload, Date timestamp);
}
