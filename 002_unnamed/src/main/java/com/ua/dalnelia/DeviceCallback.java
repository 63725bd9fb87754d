package com.ua.dalnelia;

import com.ua.dalnelia.exception.DeviceCallbackException;

/**
 * Both callbacks pass the connection together with a DeviceCallbackException argument.
 */
public interface DeviceCallback {
    void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException deviceException);

    void onStatusChanged(DeviceConnection deviceConnection, int i, DeviceCallbackException deviceException);
}
