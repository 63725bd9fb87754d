package com.fennora.identity.internal.analytics;

/**
 * Interface for sending analytics events to a backend.
 */
public interface UacfAnalyticsService<TException extends Throwable> {
    /**
     * TException lets each implementation choose the exception type reportEvent declares.
     */
    boolean isEnabled();
    void reportEvent(UacfAnalyticsEvent event) throws TException;
}
