/*
 * Connects to an ANT+ environment sensor. requestAccess hands the plugin the device number, the
 * proximity threshold read from AntSettings, this class's access-result receiver and the inherited
 * state-change receiver. When the plugin answers, the receiver forwards the handle, result code
 * and initial state unchanged to onConnectionResultReceived in the base class. getAntPlusApi reads
 * the handle back, typed by class. No data events are subscribed here.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusEnvironmentPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;

public class AntPlusEnvironmentSensor extends AntPlusSensor {

	/**
	 * Because the receiver is held in a field, every requestAccess call passes the same instance.
	 */
	private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusEnvironmentPcc> accessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusEnvironmentPcc>() {

		@Override
		public void onResultReceived(AntPlusEnvironmentPcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			onAccessResult(result, resultCode, initialDeviceState);
		}

		// Unlike the heart rate receiver, nothing follows the base class call, so a successful
		// connection subscribes to no sensor data.
		public void onAccessResult(AntPlusEnvironmentPcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {

			onConnectionResultReceived(result, resultCode, initialDeviceState);

		}
	};

	public AntPlusEnvironmentSensor(Context context, ANTSensorConnectionParams params, GenericDevice.Observer observer) {
		super(context, params, observer);
	}

	@Override
	protected void requestAccess(Context context) {
		AntPlusEnvironmentPcc.requestAccess(context, getDeviceNumber(), AntSettings.getSearchProximityThreshold(context),
				accessResultReceiver, getDeviceStateChangeReceiver());
	}

	public AntPlusEnvironmentPcc getAntPlusApi() {
		return this.<AntPlusEnvironmentPcc>getAntPlusApi(AntPlusEnvironmentPcc.class);
	}

}
