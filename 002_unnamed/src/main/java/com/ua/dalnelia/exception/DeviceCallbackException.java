package com.ua.dalnelia.exception;

/**
 * Failure handed to a device callback. A failed GATT operation ends its message with "- status".
 */
public class DeviceCallbackException extends Exception {

    public DeviceCallbackException(String message) {
        super(message);
    }
}
