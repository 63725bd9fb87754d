/*
 * Implements crank length and manual zero calibration over a BLE control point characteristic.
 * Each send method encodes a request packet and hands it to executeWriteCommand together with the
 * response type it expects. Responses come back through processPacket, which updates state under
 * its monitor and posts listener callbacks on mCallbackHandler. A set request stores the requested
 * length as pending, and it becomes the current length only when a successful set response
 * arrives. The last successful offset response packet itself serves as the manual zero calibration
 * result.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.CyclePowerMeterControl;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.cpmcps.response.CPMCPSR_GetCrankLengthPacket;
import com.ralrevio.connector.packets.cpmcps.response.CPMCPSR_SetCrankLengthPacket;
import com.ralrevio.connector.packets.cpmcps.response.CPMCPSR_StartSensorOffsetPacket;

import java.util.concurrent.CopyOnWriteArraySet;

public class CPMCPS_Helper extends ControlPointHelper implements CyclePowerMeterControl {
	private static final Logger log = new Logger("CPMCPS_Helper");

	/**
	 * Internal helper
	 */
	private static class ControlState {
		/**
		 * Stays at the double default of 0 until a get response or a successful set response
		 * arrives.
		 */
		public double crankLength;							// The current crank length in mm.
		public double pendingCrankLength;					// The pending crank length in mm.
		/**
		 * The response packet is returned directly as the ManualZeroCalibrationResult; it is
		 * replaced only by successful offset responses.
		 */
		public CPMCPSR_StartSensorOffsetPacket lastOffsetPacket;		// The last calculated zero offset.
	}
	
	/**
	 * Copy-on-write lets posted Runnables iterate while listeners are added or removed from other
	 * threads.
	 */
	private final CopyOnWriteArraySet<CyclePowerMeterControl.Listener> listeners = new CopyOnWriteArraySet<CyclePowerMeterControl.Listener>();
	
	private final ControlState state = new ControlState();

	public CPMCPS_Helper(Observer listener, BTLECharacteristic controlPoint) {
		super(listener, controlPoint);
		registerCapability(Capability.CapabilityType.CyclePowerMeterControl);
	}
	
	@Override
	public void processPacket(Packet packet) {
		// Packets are handled under state so crankLength and pendingCrankLength change together
		// with the reads in getCrankLength.
		synchronized (state) {
			switch (packet.getType()) {
   			case CPMCPSR_StartSensorOffsetPacket:
   				CPMCPSR_StartSensorOffsetPacket offsetPacket = (CPMCPSR_StartSensorOffsetPacket)packet;
   				if (offsetPacket.success()) {
   					state.lastOffsetPacket = offsetPacket;
   					notifyManualZeroCalibrationResult(true, offsetPacket);
   				} else {
   					notifyManualZeroCalibrationResult(false, null);
   				}
   				break;
   			case CPMCPSR_SetCrankLengthPacket:
   				if (((CPMCPSR_SetCrankLengthPacket)packet).success()) {
   					// The set response is read only for its success flag, so the length is taken
   					// from the value remembered by sendSetCrankLength.
   					state.crankLength = state.pendingCrankLength;
   					notifySetCrankLengthResult(true, state.crankLength);
   				} else {
   					notifySetCrankLengthResult(false, -1);
   				}
   				break;
   			case CPMCPSR_GetCrankLengthPacket:
   				CPMCPSR_GetCrankLengthPacket getPacket = (CPMCPSR_GetCrankLengthPacket)packet;
   				if (getPacket.success()) {
   					// A successful get response overwrites the stored length with the sensor's
   					// value, including any value adopted from an earlier set.
   					state.crankLength = getPacket.getCrankLengthMm();
   					notifyGetCrankLengthResult(true, state.crankLength);
 				} else {
   					notifyGetCrankLengthResult(false, -1);
   				}
   				break;
   			// Packet types other than the three control point responses are ignored.
   			default:
   				break;
   			}
		}
	}

	@Override
	public void sendGetCrankLength() {
		log.d("sendGetCrankLength");
		executeWriteCommand(CPMCPSR_GetCrankLengthPacket.encodeRequest(), Packet.Type.CPMCPSR_GetCrankLengthPacket);
	}

	@Override
	public void sendSetCrankLength(final double crankLengthMm) {
		log.d("sendSetCrankLength", crankLengthMm);
		// The requested length is recorded as pending without validation, and the sensor's
		// response decides whether it is adopted.
		executeWriteCommand(CPMCPSR_SetCrankLengthPacket.encodeRequest(crankLengthMm), Packet.Type.CPMCPSR_SetCrankLengthPacket);
		synchronized (state) {
			state.pendingCrankLength = crankLengthMm;
		}
	}

	@Override
	public void sendStartManualZeroConfiguration() {
		log.d("sendStartManualZeroConfiguration");
		executeWriteCommand(CPMCPSR_StartSensorOffsetPacket.encodeRequest(), Packet.Type.CPMCPSR_StartSensorOffsetPacket);
	}

	@Override
	public void addListener(CyclePowerMeterControl.Listener listener) {
		listeners.add(listener);
	}
	
	@Override
	public void removeListener(CyclePowerMeterControl.Listener listener) {
		listeners.remove(listener);
	}
	
	@Override
	public double getCrankLength() {
		synchronized (state) {
			return state.crankLength;
		}
	}
	
	@Override
	public ManualZeroCalibrationResult getLastManualZeroCalibrationResult() {
		synchronized (state) {
			return state.lastOffsetPacket;
		}
	}
	
	private void notifyGetCrankLengthResult(final boolean success, final double crankLengthMm) {
		log.i("notifyGetCrankLengthResult", success, crankLengthMm);

		// With no listeners the result is only logged; nothing is queued on the callback handler.
		if (listeners.isEmpty())
			return;
		
		mCallbackHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CyclePowerMeterControl.Listener listener : listeners) {
					listener.onGetCrankLengthResponse(success, crankLengthMm);
				}
			}
		});
	}
	
	private void notifyManualZeroCalibrationResult(final boolean success, 
			final CyclePowerMeterControl.ManualZeroCalibrationResult calibrationResult) {
		log.i("notifyManualZeroCalibrationResult", success, calibrationResult);
		
		if (listeners.isEmpty())
			return;
		
		mCallbackHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CyclePowerMeterControl.Listener listener : listeners) {
					listener.onManualZeroCalibrationResult(success, calibrationResult);
				}
			}
		});
	}


	private void notifySetCrankLengthResult(final boolean success, final double crankLengthMm) {
		log.i("notifySetCrankLengthResult", success, crankLengthMm);
		
		if (listeners.isEmpty())
			return;
		
		mCallbackHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CyclePowerMeterControl.Listener listener : listeners) {
					listener.onSetCrankLengthResponse(success, crankLengthMm);
				}
			}
		});
	}

	@Override
	protected void clearListeners() {
		// Clears listeners registered through addListener; state such as crankLength is kept.
		listeners.clear();
	}

}
