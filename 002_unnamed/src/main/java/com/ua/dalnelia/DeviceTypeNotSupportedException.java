package com.ua.dalnelia;

/**
 * Thrown when a device of a kind the library cannot talk to is wrapped.
 */
public class DeviceTypeNotSupportedException extends Exception {

    public DeviceTypeNotSupportedException(String message) {
        super(message);
    }
}
