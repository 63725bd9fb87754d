/*
 * Turns connection params into a device by their network type. BTLE and SIM params get a
 * BTLEDevice or a SIMDevice built directly, while ANT params go through AntDeviceFactory, which
 * also starts the connection.
 */
package com.ralrevio.connector.conn.devices;

import android.content.Context;

import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.SIMConnectionParams;
import com.ralrevio.connector.conn.devices.btle.BTLEDevice;
import com.ralrevio.connector.conn.devices.sim.SIMDevice;

/**
 * Abstracted factory which makes {@link GenericDevice} according to
 * {@link ConnectionParams}.
 */
public abstract class GenericDeviceFactory {

    public static GenericDevice create(Context context, ConnectionParams params, GenericDevice.Observer observer) {
        HardwareConnectorTypes.NetworkType networkType = params.getNetworkType();
        GenericDevice device;

        if (networkType == HardwareConnectorTypes.NetworkType.BTLE) {  // build generic BTLE device
            // The cast relies on params of network type BTLE being BTLEConnectionParams; params of
            // another class would throw ClassCastException here, and the same holds for the ANT
            // and SIM casts.
            BTLEConnectionParams btleConnectionParams = (BTLEConnectionParams) params;
            device = new BTLEDevice(context, btleConnectionParams, observer);
        } else if (networkType == HardwareConnectorTypes.NetworkType.ANT) {
            device = AntDeviceFactory.create(context, ((ANTConnectionParams) params), observer);
        } else if (networkType == HardwareConnectorTypes.NetworkType.SIM) {  // build generic SIM device
            SIMConnectionParams simConnectionParams = (SIMConnectionParams) params;
            device = new SIMDevice(context, simConnectionParams, observer);
        } else
            throw new AssertionError("Unexpected NetworkType " + networkType.toString());

        return device;
    }

}
