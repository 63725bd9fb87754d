package com.fennora.identity.internal.analytics;

import com.fennora.identity.sdk.model.UacfApiException;

/**
 * Interface for sending analytics events to the IDM backend.
 */
public interface IdmAnalyticsService extends UacfAnalyticsService<UacfApiException> {
    /**
     * Returns true when another send pass should be run.
     */
    boolean sendEventsToBackend();
}
