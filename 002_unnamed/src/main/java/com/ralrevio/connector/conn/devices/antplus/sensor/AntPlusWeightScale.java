/*
 * Connects to an ANT+ weight scale through the plugin's requestAccess and passes the access result
 * to the base class. No data events are subscribed here, so this class only establishes the
 * connection, and callers reach the scale through getAntPlusApi.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusWeightScalePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;

public class AntPlusWeightScale extends AntPlusSensor {

    public AntPlusWeightScale(Context context, ANTSensorConnectionParams sensorParams, GenericDevice.Observer observer) {
        super(context, sensorParams, observer);
    }


    /* **********************************************************************************************
     * AntPlusWeightScalePcc - Per Call Configuration
	 * *********************************************************************************************/

    @Override
    protected void requestAccess(Context context) {
        // Uses the same settings-driven proximity threshold and the base's device state receiver
        // as the other ANT+ sensors.
        AntPlusWeightScalePcc.requestAccess(context,
                getDeviceNumber(),
                AntSettings.getSearchProximityThreshold(context),
                connectionResultReceiver,
                getDeviceStateChangeReceiver());
    }

    public AntPlusWeightScalePcc getAntPlusApi() {
        // Casts the base lookup, which is keyed by plugin class, to the weight scale plugin type.
        return (AntPlusWeightScalePcc) getAntPlusApi(AntPlusWeightScalePcc.class);
    }


    /* **********************************************************************************************
     * AntPlusWeightScalePcc - Connection result
     * *********************************************************************************************/

    private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusWeightScalePcc> connectionResultReceiver
            = new AntPluginPcc.IPluginAccessResultReceiver() {
        @Override
        public void onResultReceived(AntPluginPcc result, RequestAccessResult resultCode,
                                     DeviceState initialDeviceState) {
            handleAccessResult((AntPlusWeightScalePcc) result, resultCode, initialDeviceState);
        }

        // Forwards every outcome, including a null handle on failure, without subscribing to any
        // event.
        public void handleAccessResult(AntPlusWeightScalePcc pcc, RequestAccessResult result, DeviceState initialDeviceState) {
            AntPlusWeightScale.this.onConnectionResultReceived(pcc, result, initialDeviceState);
        }
    };
}
