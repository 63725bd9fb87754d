/*
 * Requests access to the ANT+ blood pressure plugin for the configured device number and hands the
 * result to the base class. It subscribes to no data events and never calls processPacket itself.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBloodPressurePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;

public class AntPlusBloodPressureMonitor extends AntPlusSensor {

	public AntPlusBloodPressureMonitor(Context context, ANTSensorConnectionParams params, GenericDevice.Observer observer) {
		super(context, params, observer);
	}

	@Override
	protected void requestAccess(Context context) {
		// Uses the search proximity threshold from AntSettings. The access result goes to
		// accessResultReceiver and device state changes go to the base class's receiver.
		AntPlusBloodPressurePcc.requestAccess(context, getDeviceNumber(),
				AntSettings.getSearchProximityThreshold(context), accessResultReceiver,
				getDeviceStateChangeReceiver());
	}

	/**
	 * Casts the base class's handle to the blood pressure plugin type.
	 */
	public AntPlusBloodPressurePcc getAntPlusApi() {
		return (AntPlusBloodPressurePcc) super.getAntPlusApi(AntPlusBloodPressurePcc.class);
	}

	private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusBloodPressurePcc> accessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusBloodPressurePcc>() { // Handle the result connecting to the plugin

		@Override
		public void onResultReceived(AntPlusBloodPressurePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			handleAccessResult(result, resultCode, initialDeviceState);
		}

		// Only forwards the result, so the base class alone handles success and failure here.
		public void handleAccessResult(AntPlusBloodPressurePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			onConnectionResultReceived(result, resultCode, initialDeviceState);
		}

	};
}
