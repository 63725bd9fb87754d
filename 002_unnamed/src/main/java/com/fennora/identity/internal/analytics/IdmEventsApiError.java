/*
 * Holds the error code and description the backend may return for a posted event. An empty or
 * absent error means success.
 */
package com.fennora.identity.internal.analytics;

import com.google.gson.annotations.Expose;

/**
 * Error response of the analytics event calls.
 */
public class IdmEventsApiError {
    @Expose
    private String error;
    @Expose
    private String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
