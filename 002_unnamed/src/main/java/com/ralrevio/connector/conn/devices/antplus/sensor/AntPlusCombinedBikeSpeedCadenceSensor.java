/*
 * Specializes the speed-or-cadence sensor base for a combined ANT+ speed and cadence device. It
 * passes two true flags to the base constructor and offers typed getters for the device's
 * speed/distance and cadence plugin handles.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;

/**
 * A AntPlus Combined Bike Speed+Cadence Sensor.
 */
public class AntPlusCombinedBikeSpeedCadenceSensor extends AntPlusBikeSpeedOrCadenceSensor {

	public AntPlusCombinedBikeSpeedCadenceSensor(Context context, ANTSensorConnectionParams params,
			GenericDevice.Observer observer) {
		super(context, params, observer, true, true);
	}

	/**
	 * Both getters use the same inherited lookup and differ only in the class token, so each
	 * returns the handle typed for that plugin.
	 */
	public AntPlusBikeSpeedDistancePcc getSpeedAntPlusApi() {
		return this.<AntPlusBikeSpeedDistancePcc>getAntPlusApi(AntPlusBikeSpeedDistancePcc.class);
	}

	public AntPlusBikeCadencePcc getCadenceAntPlusApi() {
		return this.<AntPlusBikeCadencePcc>getAntPlusApi(AntPlusBikeCadencePcc.class);
	}

}
