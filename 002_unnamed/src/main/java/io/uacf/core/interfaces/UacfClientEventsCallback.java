package io.uacf.core.interfaces;

import java.util.Date;

/**
 * Where an SDK reports its client events (analytics) to the app that hosts it.
 */
public interface UacfClientEventsCallback {
    void reportEvent(String eventName, Object payload);

    void reportEvent(String eventName, Object payload, Date timestamp);
}
