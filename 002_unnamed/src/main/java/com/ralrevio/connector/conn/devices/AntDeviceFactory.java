/*
 * Picks the device builder for an ANT connection by its ANT connection type. Only SENSOR is
 * handled, and those params are passed on to AntSensorFactory as ANTSensorConnectionParams.
 */
package com.ralrevio.connector.conn.devices;

import android.content.Context;

import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;

public class AntDeviceFactory {

    public static GenericDevice create(Context context, ANTConnectionParams antConnectionParams, GenericDevice.Observer observer) {
        GenericDevice device = null;

        switch (antConnectionParams.getAntConnectionType()) {
            case SENSOR:
                device = AntSensorFactory.create(context, ((ANTSensorConnectionParams) antConnectionParams), observer);
                break;
            default:
                break;
        }

        // Any other type leaves device null, so the caller gets an AssertionError instead of a
        // null device.
        if (device == null)
            throw new AssertionError("Unrecognized ANT connection type " + antConnectionParams.getAntConnectionType());

        return device;
    }
}
