/*
 * Adapts an ANT+ bike power PCC to the crank length and manual zero calibration control interface.
 * Each send method posts a Runnable to a Handler. That Runnable holds the state monitor, starts a
 * PCC request, and waits until requestFinishedReceiver clears requestPending and calls notify.
 * Values arrive separately through crankParametersReceiver and calibrationMessageReceiver. These
 * store the crank length or the last calibration result in state and post listener callbacks on
 * mCallbackHandler. A request that does not end in SUCCESS is reported to listeners as a failure.
 * setAntPlusBikePowerPcc must supply a non-null PCC, or posted requests return early without
 * notifying anyone. Incoming packets are ignored.
 */
package com.ralrevio.connector.conn.characteristics;

import android.os.Handler;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestStatus;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.CyclePowerMeterControl;
import com.ralrevio.connector.packets.Packet;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Implements the CyclePowerMeterControl interface using AntPlusBikePowerPcc
 * 
 */
public class CPMCPA_Helper extends CharacteristicHelper implements CyclePowerMeterControl {

	private static final Logger log = new Logger("CPMCPA_Helper");

	/**
	 * Names the raw data type codes delivered during a manual calibration; it is used only to
	 * label the log line in measurementOutputDataReceiver.
	 */
	public static enum MeasurementValueType {
		// @formatter:off

		COUNTDOWN_PERCENTAGE(0x0),
		COUNTDOWN_TIME_s(0x1),
		TORQUE_WHOLE_Nm(0x8),
		TORQUE_LEFT_Nm(0x9),
		TORQUE_RIGHT_Nm(0xa),
		FORCE_WHOLE_N(0x10),
		FORCE_LEFT_N(0x11),
		FORCE_RIGHT_N(0x12),
		ZERO_OFFSET(0x18),
		TEMPERATURE_DegC(0x19),
		VOLTAGE_V(0x1a),

		// @formatter:on
		;

		private final int rawValue;

		/**
		 * values() returns a new array on every call, so the array is cached once for the lookups
		 * in create.
		 */
		private static final MeasurementValueType[] VALUES = MeasurementValueType.values();

		private MeasurementValueType(int rawValue) {
			this.rawValue = rawValue;
		}

		private boolean matches(int code) {
			return code == rawValue;
		}

		/**
		 * Linear scan over the cached values that returns null for an unlisted code; for example
		 * create(0x2) gives null, and create(0x18) gives ZERO_OFFSET.
		 */
		public static MeasurementValueType create(int code) {
			for (int i = 0; i < VALUES.length; i++) {
				if (VALUES[i].matches(code))
					return VALUES[i];
			}
			return null;
		}

	}

	/**
	 * Internal helper
	 */
	private static class AntPlusState {

		public AntPlusBikePowerPcc	pcc					= null;
		/**
		 * Holds the -1 sentinel set by the constructor until the sensor reports a crank length
		 * with an accepted status.
		 */
		public double				crankLength;						// The current crank length in mm.
		public CyclePowerMeterControl.ManualZeroCalibrationResult		lastCalibrationResult;								// The last manual zero calibration result

		// Internal State Machine
		boolean				requestPending;
		/**
		 * Preset to FAIL_OTHER before each request, so a request the PCC never starts still ends
		 * up reported as a failure.
		 */
		RequestStatus		requestStatus;

	}

	/**
	 * Doubles as the single monitor for every field read and write, and for the wait/notify
	 * handshake between a request and its finish callback.
	 */
	private final AntPlusState state = new AntPlusState();
	
	/**
	 * Copy-on-write lets posted notification Runnables iterate while other threads add or remove
	 * listeners; adding the same listener twice has no effect.
	 */
	private final Set<CyclePowerMeterControl.Listener> listeners = new CopyOnWriteArraySet<CyclePowerMeterControl.Listener>();

	/**
	 * Bound to the Looper of the constructing thread, so the posted requests run one after another
	 * on that thread.
	 */
	private final Handler handler = new Handler();

	public CPMCPA_Helper(Observer observer) {
		super(observer);
		state.crankLength = -1;
		state.requestPending = false;
		state.requestStatus = RequestStatus.UNRECOGNIZED;
		registerCapability(Capability.CapabilityType.CyclePowerMeterControl);
	}

	public void setAntPlusBikePowerPcc(AntPlusBikePowerPcc pcc) {
		synchronized (state) {
			// Guarded by state so a posted request sees either the old or new pcc, never a torn
			// update; a null pcc makes later requests abort with no listener notified.
			state.pcc = pcc;
		}
	}

	@Override
	public void processPacket(Packet packet) {
		// Does nothing
	}
	
	@Override
	public void sendGetCrankLength() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (state) {
					if (state.pcc == null) {
						log.d("sendGetCrankLength aborted. No PCC.");
						return;
					}
					log.d("sendGetCrankLength...");
					// Result is pass / fail
					state.requestStatus = RequestStatus.FAIL_OTHER;
					// When the PCC returns false the request was not started, the wait loop is
					// skipped, and the preset FAIL_OTHER leads to a failure notification.
					state.requestPending = state.pcc.requestCrankParameters(requestFinishedReceiver, crankParametersReceiver);
					// Blocks the handler thread holding state's monitor; wait() releases it so
					// requestFinishedReceiver can set requestPending false and notify. Interrupts
					// are swallowed and the loop re-checks the flag.
					while (state.requestPending) {
						try { state.wait(); } catch (InterruptedException e) {}
					}
					log.d("...sendGetCrankLength request status = " + state.requestStatus);
					// On SUCCESS nothing is sent from here, because crankParametersReceiver
					// already delivers the value to listeners.
					if (RequestStatus.SUCCESS != state.requestStatus) {
						notifyGetCrankLengthResult(false, -1);
					}
				}
			}
		});
	}

	// The allowed range of crank length values in units of half-mm.
	public static final int CRANK_LENGTH_MIN_HALFMM = (int)(2 * 110);
	/**
	 * 2 * 236.5 is exactly 473, so the accepted range is 220 to 473 half-millimetres, that is
	 * 110.0 to 236.5 mm.
	 */
	public static final int CRANK_LENGTH_MAX_HALFMM = (int)(2 * 236.5);
		
	/**
	 * @param crankLengthMm double value.
	 * @return boolean if the sensor crank length is within range.
	 */
	static public boolean isValidCrankLength(double crankLengthMm) {
		boolean res = false;
		// Accepts only whole multiples of 0.5 mm. For example, 172.5 doubles to 345.0 and passes,
		// while 172.3 doubles to 344.6 and fails. A NaN input also fails, because NaN % 1.0 is
		// never equal to 0.0.
		if (0.0 == ((2.0 * crankLengthMm) % 1.0)) {	
			int crankLengthHalfMm = (int) (2.0 * crankLengthMm);
			res = (CRANK_LENGTH_MIN_HALFMM <= crankLengthHalfMm && crankLengthHalfMm <= CRANK_LENGTH_MAX_HALFMM);
		}	
		return res;
	}
	
	@Override
	public void sendSetCrankLength(final double crankLengthMm) {
		// Validation happens before posting, so an out-of-range value never reaches the PCC and is
		// reported as a failure with -1.
		if (!isValidCrankLength(crankLengthMm)) {
			// Invalid crank length is 'failed' attempt to set.
			notifySetCrankLengthResult(false, -1);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					synchronized (state) {
						if (state.pcc == null) {
							log.d("sendSetCrankLength aborted. No PCC.");
							return;
						}
						// Result is pass / fail
						state.requestStatus = RequestStatus.FAIL_OTHER;
						// Valid lengths are multiples of 0.5, which a double holds exactly, so new
						// BigDecimal(double) yields the exact value, such as 172.5.
						state.requestPending = state.pcc.requestSetCrankParameters(
								AntPlusBikePowerPcc.CrankLengthSetting.MANUAL_CRANK_LENGTH,
								new BigDecimal(crankLengthMm), 
								requestFinishedReceiver);
						while (state.requestPending) {
							try { state.wait(); } catch (InterruptedException e) {}
						}
						if (RequestStatus.SUCCESS != state.requestStatus) {
							notifySetCrankLengthResult(false, -1);
						} else {
							// A successful set reports the requested length; it does not read the
							// length back from the sensor and does not update state.crankLength.
							notifySetCrankLengthResult(true, crankLengthMm);
						}
					}
				}
			});
		}
	}

	@Override
	public void sendStartManualZeroConfiguration() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (state) {
					if (state.pcc == null) {
						log.d("sendStartManualZeroConfiguration aborted. No PCC.");
						return;
					}
					// Result is pass / fail
					state.requestStatus = RequestStatus.FAIL_OTHER;
					// The calibration outcome itself arrives through calibrationMessageReceiver;
					// the measurement output receiver only logs intermediate readings.
					state.requestPending = state.pcc.requestManualCalibration(
							requestFinishedReceiver,
							calibrationMessageReceiver,
							measurementOutputDataReceiver);
					// Wait until the request has finished
					while (state.requestPending) {
						try { state.wait(); } catch (InterruptedException e) {}
					}
					if (RequestStatus.SUCCESS != state.requestStatus) {
						notifyManualZeroCalibrationResult(false, null);
					}
				}
			}
		});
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
	public CyclePowerMeterControl.ManualZeroCalibrationResult getLastManualZeroCalibrationResult() {
		synchronized (state) {
			return state.lastCalibrationResult;
		}
	}
	
	/**
	 * Skips posting when nobody listens. Otherwise the listener set is read only when the Runnable
	 * runs, so listeners added in between are also called.
	 */
	private void notifyGetCrankLengthResult(final boolean success, final double crankLengthMm) {
		log.i("notifyGetCrankLengthResult", success, crankLengthMm);
		if (listeners.isEmpty()) {
			log.i("No listeners, not notifying of crank length");
			return;
		}
		
		mCallbackHandler.post(new Runnable() {
			@Override
			public void run() {
				log.d("notifyGetCrankLengthResult: " + crankLengthMm + "mm");
				for (CyclePowerMeterControl.Listener listener : listeners) {
					listener.onGetCrankLengthResponse(success, crankLengthMm);
				}
			}
		});
	}
	

	/**
	 * Implementation of CalibrationResult as returned by the ant process on the phone. 
	 */
	public class AntPlusManualZeroCalibrationResult implements CyclePowerMeterControl.ManualZeroCalibrationResult {
		/**
		 * Only this value is carried; getStrainTicks and getTemperatureDegC both return -1.
		 */
		private final int calibrationData;

		// API
		public AntPlusManualZeroCalibrationResult(int calibrationData) {
			this.calibrationData = calibrationData;
		}
		
		@Override
		public int getStrainTicks() {
			return -1;
		}

		@Override
		public int getTemperatureDegC() {
			return -1;
		}

		public int getCalibrationData() {
			return calibrationData;
		}
		
		@Override
		public String toString() {
			return "ANT+ Manual Zero Calibration result [" + "Data=" + getCalibrationData() + "]";   
		}
					

	}
	
	private void notifyManualZeroCalibrationResult(final boolean success, 
			final CyclePowerMeterControl.ManualZeroCalibrationResult calibrationResult) {
		log.i("notifyManualZeroCalibrationResult", success, calibrationResult);
		
		if (listeners.isEmpty()) {
			return;
		}
		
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
		
		if (listeners.isEmpty()) {
			return;
		}
		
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
		listeners.clear();
	}


	/**
	 * Callback that notifies when a request has finished processing in the service. Stores the request status
	 * and wakes up the sender waiting for the pending request.
	 */
	private final AntPlusCommonPcc.IRequestFinishedReceiver requestFinishedReceiver = new AntPlusCommonPcc.IRequestFinishedReceiver() {
		@Override
		public void onNewRequestFinished(final RequestStatus requestStatus) {
			// Only the handler thread ever waits on state, so a single notify is enough to wake
			// the pending request.
			synchronized (state) {
				log.d("...request finished. Status=" + requestStatus);
				// The flag is cleared before notify because the waiter re-checks requestPending
				// after every wakeup; a wakeup without the flag change keeps it waiting.
				state.requestPending = false;
				state.requestStatus = requestStatus;
				state.notify();
			}
		}
	};

	/**
	 * Provides a means of getting crank parameters data. The crank length is only stored when the sensor reports
	 * a valid crank length status.
	 */
	private final AntPlusBikePowerPcc.ICrankParametersReceiver crankParametersReceiver = new AntPlusBikePowerPcc.ICrankParametersReceiver() {
		@Override
		public void onNewCrankParameters(long estTimestamp, EnumSet<EventFlag> eventFlags, 
				AntPlusBikePowerPcc.CrankParameters crankParameters) {
			boolean success = true; 
			AntPlusBikePowerPcc.CrankLengthStatus crankLengthStatus = crankParameters.getCrankLengthStatus();
			double crankLength = crankParameters.getFullCrankLength().doubleValue();
			log.d("onNewCrankParameters: " + crankParameters.getCrankLengthStatus() + " " + crankLength + "mm");
			// Only DEFAULT_USED, SET_AUTOMATICALLY and SET_MANUALLY update the stored length.
			// Every other status reports failure but still passes the sensor's value to listeners.
			switch (crankLengthStatus) {
			case DEFAULT_USED:
			case SET_AUTOMATICALLY:
			case SET_MANUALLY:
				synchronized (state) {
					state.crankLength = crankLength;
				}
				break;
			case INVALID_CRANK_LENGTH:
				// Need to set to a valid crank length, resulting success=false.
				log.i("Crank length on sensor needs to be set to a valid value");
				success=false;
				break;			
			default:
				success=false;
			}
			notifyGetCrankLengthResult(success, crankLength);
		}
	};
	
	/**
	 * Provides a means of getting calibration data
	 */
	private final AntPlusBikePowerPcc.ICalibrationMessageReceiver calibrationMessageReceiver = new AntPlusBikePowerPcc.ICalibrationMessageReceiver() {
		@Override
		public void onNewCalibrationMessage(long estTimestamp, EnumSet<EventFlag> eventFlags,
				AntPlusBikePowerPcc.CalibrationMessage calibrationMessage) {
			log.d("onNewCalibrationMessage. ID=" + calibrationMessage.calibrationId);
			boolean success = true;
			int calibrationData = 0;
			// GENERAL_CALIBRATION_SUCCESS reports calibrationData and CTF_ZERO_OFFSET reports
			// ctfOffset, with null mapped to 0. Any other ID gives failure with data 0, yet that
			// result still replaces lastCalibrationResult.
			if (AntPlusBikePowerPcc.CalibrationId.GENERAL_CALIBRATION_SUCCESS == calibrationMessage.calibrationId) {
				calibrationData = (null != calibrationMessage.calibrationData ? calibrationMessage.calibrationData : 0);
			}	else if (AntPlusBikePowerPcc.CalibrationId.CTF_ZERO_OFFSET == calibrationMessage.calibrationId) {
				calibrationData = (null != calibrationMessage.ctfOffset ? calibrationMessage.ctfOffset : 0);
			} else {
				success = false;
			}
			ManualZeroCalibrationResult result = new AntPlusManualZeroCalibrationResult(calibrationData);
			synchronized (state) {
				state.lastCalibrationResult = result;
			}
			notifyManualZeroCalibrationResult(success, result);
		}
	};
	
	/**
	 * Logs the measurement output data received during a manual calibration.
	 */
	private final AntPlusBikePowerPcc.IMeasurementOutputDataReceiver measurementOutputDataReceiver = new AntPlusBikePowerPcc.IMeasurementOutputDataReceiver() {
		@Override
		public void onNewMeasurementOutputData(long estTimestamp, EnumSet<EventFlag> eventFlags,
				int numOfDataTypes, int dataType, BigDecimal timeStamp, BigDecimal measurementValue)  {
			// Codes not listed in MeasurementValueType give null, which is logged as "null".
			MeasurementValueType mvt = MeasurementValueType.create(dataType);
			log.v("onNewMeasurementOutputData " + mvt + ":" + measurementValue);
		}
	};


}
