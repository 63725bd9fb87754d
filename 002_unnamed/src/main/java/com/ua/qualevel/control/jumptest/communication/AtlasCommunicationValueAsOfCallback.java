package com.ua.qualevel.control.jumptest.communication;

/**
 * Receives the value stored as of a date, or null when there is none.
 */
public interface AtlasCommunicationValueAsOfCallback<T> {
    void onValueAsOf(Integer statusCode, T value);
}
