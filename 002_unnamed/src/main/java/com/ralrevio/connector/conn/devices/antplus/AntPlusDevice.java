/*
 * Base for ANT+ devices; it accepts only ANT sensor connection params and takes its manufacturer
 * from them.
 */
package com.ralrevio.connector.conn.devices.antplus;

import android.content.Context;

import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;

public abstract class AntPlusDevice extends GenericDevice {
    protected AntPlusDevice(Context context, ANTSensorConnectionParams antConnectionParams, Observer observer) {
        super(context, antConnectionParams, observer);
    }

    @Override
    public final String getDeviceManufacturer() {
        // Final, so every ANT+ subclass reports the manufacturer stored in its ANT connection
        // params.
        return ((ANTConnectionParams) getConnectionParams()).getManufacturer();
    }
}
