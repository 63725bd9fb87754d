package com.ua.dalnelia.ble.feature.fota;

/**
 * A firmware image that a FOTA update writes to a device.
 *
 * @param <T> the form the image is held in.
 */
public interface Firmware<T> {

    T getFirmware();

    /** @return the image size in bytes. */
    long getSize();
}
