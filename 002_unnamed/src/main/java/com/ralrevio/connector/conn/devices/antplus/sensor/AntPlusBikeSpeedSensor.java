/*
 * Speed-only variant: it passes speedEnabled true and cadenceEnabled false, so only the speed and
 * distance plugin is requested and no cadence request is ever parked.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;

/**
 * The {@link AntPlusBikeSpeedSensor} uses the ANT+ {@link AntPlusBikeSpeedDistancePcc}.
 */
public class AntPlusBikeSpeedSensor extends AntPlusBikeSpeedOrCadenceSensor {
	
	public AntPlusBikeSpeedSensor(Context context, ANTSensorConnectionParams params, GenericDevice.Observer observer) {
		super(context, params, observer, true, false);
	}
	
	/**
	 * Casts the base class's handle to the speed plugin type; the handle comes from the base
	 * class, so this does no lookup of its own.
	 */
	public AntPlusBikeSpeedDistancePcc getAntPlusApi() {
		return (AntPlusBikeSpeedDistancePcc) super.getAntPlusApi(AntPlusBikeSpeedDistancePcc.class);
	}
}
