/*
 * ANT+ bike cadence sensor built on the shared speed-or-cadence base, which it sets up with the
 * flags false and true.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;

public class AntPlusBikeCadenceSensor extends AntPlusBikeSpeedOrCadenceSensor {

    public AntPlusBikeCadenceSensor(Context context, ANTSensorConnectionParams antConnectionParams, GenericDevice.Observer observer) {
        super(context, antConnectionParams, observer, false, true);
    }

    public AntPlusBikeCadencePcc getAntPlusApi() {
        // Fetches the base's API object by the AntPlusBikeCadencePcc class and casts it, so
        // callers get the typed API directly.
        return (AntPlusBikeCadencePcc) super.getAntPlusApi(AntPlusBikeCadencePcc.class);
    }

}
