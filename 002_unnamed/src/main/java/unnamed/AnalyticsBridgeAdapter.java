package unnamed;

import io.uacf.core.interfaces.UacfClientEventsCallback;

import java.util.Date;

/**
 * A client events callback whose methods do nothing until overridden; the events reported with a
 * time are the ones meant for the app's Amplitude.
 */
public abstract class AnalyticsBridgeAdapter implements UacfClientEventsCallback {

    public void reportAmplitudeEvent(String eventName, Object eventAttribute, Date timestamp) {
    }

    @Override
    public void reportEvent(String eventName, Object payload) {
    }

    @Override
    public void reportEvent(String eventName, Object payload, Date timestamp) {
        reportAmplitudeEvent(eventName, payload, timestamp);
    }
}
