package com.ua.dalnelia.exception;

/**
 * Failure handed to a device callback: its message and the GATT status or library code it came
 * with (77 is the one the firmware screen tells apart). A failed GATT operation ends its message
 * with "- status".
 */
public class DeviceCallbackException extends Exception {
    private final int code;

    public DeviceCallbackException(String message) {
        this(message, 0);
    }

    public DeviceCallbackException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
