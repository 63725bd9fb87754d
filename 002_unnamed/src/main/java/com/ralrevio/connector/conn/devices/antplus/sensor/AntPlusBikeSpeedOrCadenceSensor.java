/*
 * Connects to the ANT+ speed and/or cadence plugins according to two flags fixed by the subclass,
 * and turns each raw data event into a CSCM_Packet passed to processPacket. When both flags are
 * set, the speed request goes first and the cadence request's parameters are parked in
 * pendingAccess. The speed access receiver issues that cadence request only after a successful
 * speed result, then clears the parked state. Speed events fill the last two value arguments of
 * the packet and cadence events the first two, with the other pair left null.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.connector.conn.characteristics.CSCM_Helper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;
import com.ralrevio.connector.packets.CSCM_Packet;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * The {@link AntPlusBikeSpeedOrCadenceSensor} uses the ANT+ {@link AntPlusBikeSpeedDistancePcc} and
 * {@link AntPlusBikeCadencePcc}.
 */
public abstract class AntPlusBikeSpeedOrCadenceSensor extends AntPlusSensor {

	/**
	 * Fixed at construction and read again by every requestAccess call.
	 */
	private final boolean speedEnabled;
	private final boolean cadenceEnabled;

	protected AntPlusBikeSpeedOrCadenceSensor(Context context, ANTSensorConnectionParams params, GenericDevice.Observer observer,
			boolean speedEnabled, boolean cadenceEnabled) {
		super(context, params, observer);

		this.speedEnabled = speedEnabled;
		this.cadenceEnabled = cadenceEnabled;

		// A single CSCM_Helper serves both speed and cadence packets.
		registerHelper(new CSCM_Helper(getHelperObserver()));
	}

	@Override
	protected void requestAccess(Context context) {
		requestSensors(context, getDeviceNumber(), speedEnabled, cadenceEnabled);
	}

	/**
	 * Requests access to the speed and/or cadence plugins.
	 * 
	 * @param context
	 * @param deviceNumber
	 * @param bSpeed
	 * @param bCadence
	 */
	private void requestSensors(Context context, int deviceNumber, boolean bSpeed, boolean bCadence) {
		// This flag goes to the plugin request and is also parked for the deferred cadence
		// request.
		boolean speedAndCadence = (bSpeed && bCadence);

		if (bSpeed) {
			requestSpeedAccess(context, deviceNumber, speedAndCadence);
		}
		// When both are requested, the cadence access is deferred until the
		// speed access result arrives; if no speed sensor is found, cadence is
		// never requested.
		if (speedAndCadence) {
			// Guarded by the same monitor the speed result handler takes, so the parked fields are
			// read and cleared as one unit.
			synchronized (pendingAccess) {
				pendingAccess.pending = true;
				pendingAccess.context = context;
				pendingAccess.deviceNumber = deviceNumber;
				pendingAccess.speedAndCadence = speedAndCadence;
			}
		} else if (bCadence) {
			requestCadenceAccess(context, deviceNumber, speedAndCadence);
		}
	}

	private void requestSpeedAccess(Context context, int deviceNumber, boolean speedAndCadence) {
		AntPlusBikeSpeedDistancePcc.requestAccess(context, deviceNumber,
				AntSettings.getSearchProximityThreshold(context), speedAndCadence, speedAccessReceiver,
				getDeviceStateChangeReceiver());
	}

	private void requestCadenceAccess(Context context, int deviceNumber, boolean speedAndCadence) {
		AntPlusBikeCadencePcc.requestAccess(context, deviceNumber, AntSettings.getSearchProximityThreshold(context),
				speedAndCadence, cadenceAccessReceiver, getDeviceStateChangeReceiver());
	}

	/**
	 * speedAndCadence is left as it was; it is read only while pending is true.
	 */
	private void clearPendingAccess() {
		synchronized (pendingAccess) {
			pendingAccess.pending = false;
			pendingAccess.context = null;
			pendingAccess.deviceNumber = -1;
		}
	}

	private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeSpeedDistancePcc> speedAccessReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeSpeedDistancePcc>() {

		@Override
		public void onResultReceived(AntPlusBikeSpeedDistancePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			handleSpeedAccessResult(result, resultCode, initialDeviceState);
		}

		public void handleSpeedAccessResult(AntPlusBikeSpeedDistancePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			// The result is always reported to the base class. clearPendingAccess runs whether or
			// not access succeeded, so a failed speed request discards the parked cadence request.
			onConnectionResultReceived(result, resultCode, initialDeviceState);

			synchronized (pendingAccess) {
				if (result != null) {
					L.d("Subscribing for Raw Speed and Distance Data Event");

					result.subscribeRawSpeedAndDistanceDataEvent(speedDataReceiver);

					if (pendingAccess.pending) {
						requestCadenceAccess(
								pendingAccess.context,
								pendingAccess.deviceNumber,
								pendingAccess.speedAndCadence);
					}
				}

				clearPendingAccess();
			}
		}
	};

	private final AntPlusBikeSpeedDistancePcc.IRawSpeedAndDistanceDataReceiver speedDataReceiver = new AntPlusBikeSpeedDistancePcc.IRawSpeedAndDistanceDataReceiver() {

		@Override
		public void onNewRawSpeedAndDistanceData(final long estTimestamp, final EnumSet<EventFlag> eventFlags,
				final BigDecimal timestampOfLastEvent, final long cumulativeRevolutions) {
			// Every event produces a packet; no update count is checked here.
			final int timestamp1024 = timestamp1024FromSeconds(timestampOfLastEvent);

			// Speed data fills the last two value arguments, and the first two stay null.
			final CSCM_Packet packet = new CSCM_Packet(System.currentTimeMillis(), null, null, cumulativeRevolutions, timestamp1024);

			processPacket(packet);
		}
	};

	private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeCadencePcc> cadenceAccessReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikeCadencePcc>() {

		@Override
		public void onResultReceived(AntPlusBikeCadencePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			handleCadenceAccessResult(result, resultCode, initialDeviceState);
		}

		public void handleCadenceAccessResult(AntPlusBikeCadencePcc result, RequestAccessResult resultCode,
				DeviceState initialDeviceState) {
			onConnectionResultReceived(result, resultCode, initialDeviceState);

			if (result != null) {
				L.d("Subscribing for Raw Cadence Data Event");

				result.subscribeRawCadenceDataEvent(cadenceDataReceiver);
			}
		}
	};

	private final AntPlusBikeCadencePcc.IRawCadenceDataReceiver cadenceDataReceiver = new AntPlusBikeCadencePcc.IRawCadenceDataReceiver() {

		@Override
		public void onNewRawCadenceData(final long estTimestamp, final EnumSet<EventFlag> eventFlags,
				final BigDecimal timestampOfLastEvent, final long cumulativeRevolutions) {

			final int timestamp1024 = timestamp1024FromSeconds(timestampOfLastEvent);

            // The cast below keeps only the low 32 bits of the revolution count.
            final long cumulativeRevolutions_i = cumulativeRevolutions;

            // Cadence data fills the first two value arguments, and the last two stay null.
            final CSCM_Packet packet = new CSCM_Packet(System.currentTimeMillis(), (int) cumulativeRevolutions_i, timestamp1024, null, null);

			processPacket(packet);
		}
	};

	/**
	 * Parameters of a cadence request that waits for the speed access result; pending tells
	 * whether one is waiting.
	 */
	private class PendingAccess {

		boolean pending = false;

		Context context = null;

		int deviceNumber = -1;
		
		boolean speedAndCadence = false;
	};

	/**
	 * Also serves as the lock for its own fields.
	 */
	private final PendingAccess pendingAccess = new PendingAccess();
}
