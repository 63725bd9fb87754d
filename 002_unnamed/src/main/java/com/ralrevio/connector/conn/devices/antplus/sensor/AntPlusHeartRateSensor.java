/*
 * Connects to an ANT+ heart rate sensor and turns its readings into HRM_Packet objects. The
 * constructor registers an HRM_Helper built on the helper observer. requestAccess then asks the
 * plugin for access. Once the access receiver has passed the result to the base class, it
 * subscribes the data receiver on the returned handle. Each data event not marked ZERO_DETECTED
 * becomes a packet fed to processPacket.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.connector.conn.characteristics.HRM_Helper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;
import com.ralrevio.connector.packets.HRM_Packet;

import java.math.BigDecimal;
import java.util.EnumSet;

public class AntPlusHeartRateSensor extends AntPlusSensor {

	private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc> accessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc>() {

		@Override
		public void onResultReceived(AntPlusHeartRatePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			onAccessResult(result, resultCode, initialDeviceState);
		}

		public void onAccessResult(AntPlusHeartRatePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			L.v("IPluginAccessResultReceiver.onResultReceived");

			// The base class sees every result first, failures included. The subscription below
			// runs only when a handle was returned, so a null result is skipped rather than
			// dereferenced.
			onConnectionResultReceived(result, resultCode, initialDeviceState);

			if (result != null) {
				// Subscribe to receive raw heart rate data from the sensor.
				L.d("Subscribing for Raw Heart Rate Data Event");
				result.subscribeHeartRateDataEvent(heartRateDataReceiver);
			}

		}
	};

	/**
	 * Only computedHeartRate is used, while the beat count, beat event time and plugin timestamp
	 * are ignored.
	 */
	private final AntPlusHeartRatePcc.IHeartRateDataReceiver heartRateDataReceiver = new AntPlusHeartRatePcc.IHeartRateDataReceiver() {

		@Override
		public void onNewHeartRateData(final long estTimestamp, EnumSet<EventFlag> eventFlags,
				final int computedHeartRate, final long heartBeatCount, final BigDecimal heartBeatEventTime,
				final AntPlusHeartRatePcc.DataState dataState) {

			// Readings flagged as ZERO_DETECTED are not forwarded
			if (AntPlusHeartRatePcc.DataState.ZERO_DETECTED != dataState) {
				// The packet is stamped with the phone's wall-clock time at delivery, not with
				// estTimestamp from the plugin.
				HRM_Packet packet = new HRM_Packet(computedHeartRate, System.currentTimeMillis());
				processPacket(packet);
			}
		}
	};

	public AntPlusHeartRateSensor(Context context, ANTSensorConnectionParams params, GenericDevice.Observer observer) {
		super(context, params, observer);
		// The helper is registered at construction, before requestAccess can run, so it is in
		// place before any heart rate event can arrive.
		registerHelper(new HRM_Helper(getHelperObserver()));
	}

	@Override
	protected void requestAccess(Context context) {
		AntPlusHeartRatePcc.requestAccess(context, getDeviceNumber(), AntSettings.getSearchProximityThreshold(context),
				accessResultReceiver, getDeviceStateChangeReceiver());
	}

	public AntPlusHeartRatePcc getAntPlusApi() {
		return this.<AntPlusHeartRatePcc>getAntPlusApi(AntPlusHeartRatePcc.class);
	}

}
