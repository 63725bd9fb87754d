/*
 * Turns DWE packets into Environment data (temperature and pressure) and Elevation data, and lets
 * callers calibrate elevation against a known altitude. processPacket builds Environment.Data from
 * every DWE packet. It builds Elevation.Data only when the packet carries a pressure. Elevation
 * comes from the pressure and a standard pressure. getStandardPressure loads that standard
 * pressure lazily from SharedPreferences, and calibrateElevation replaces and saves it. Current
 * values and the standard pressure live in SensorState and are read and written under its monitor.
 * Listener callbacks are posted to a Handler on the thread that built this helper.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.ElevationHelper;
import com.ralrevio.common.datatypes.Pressure;
import com.ralrevio.common.datatypes.Temperature;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.Elevation;
import com.ralrevio.connector.capabilities.Environment;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dwe.DWE_Packet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Helper class responsible for decoding environment and elevation characteristics and vending the the information to listeners.
 * <p>
 * Creates Elevation and Environment data from the DWE data messages.
 * 
 * 
 */
public class DWE_Helper extends CharacteristicHelper implements Elevation, Environment {

	private final static Logger LOG = new Logger("DWE_Helper");

	/**
	 * A no-argument android.os.Handler binds to the Looper of the constructing thread, so that
	 * thread must have one, and the callbacks below run on it.
	 */
	protected final android.os.Handler mCallbackHandler = new android.os.Handler();

	/**
	 * Holds only the calibrated standard pressure, under the key "standardPressure", so a
	 * calibration survives restarts.
	 */
	private final SharedPreferences prefs;

	private final CopyOnWriteArraySet<Elevation.Listener> elevationListeners = new CopyOnWriteArraySet<Elevation.Listener>();

	private final CopyOnWriteArraySet<Environment.Listener> environmentListeners = new CopyOnWriteArraySet<Environment.Listener>();

	/**
	 * Serves as the lock for all three cached values.
	 */
	private final SensorState state = new SensorState();

	public DWE_Helper(Context context, Observer observer) {
		super(observer);
		prefs = context.getSharedPreferences("DWE_Helper", Context.MODE_PRIVATE);
	}

	// ///////////////////////////////////////////////////////////////
	// Environment methods
	// //////////////////////////////////////////////////////////////

	@Override
	public void addListener(Elevation.Listener listener) {
		elevationListeners.add(listener);
	}

	@Override
	public void addListener(Environment.Listener listener) {
		environmentListeners.add(listener);
	}

	@Override
	public Elevation.Data getElevationData() {
		synchronized (state) {
			return state.elevationData;
		}
	}

	@Override
	public Environment.Data getEnvironmentData() {
		synchronized (state) {
			return state.environmentData;
		}
	}

	@Override
	public void removeListener(Elevation.Listener listener) {
		elevationListeners.remove(listener);
	}

	@Override
	public void removeListener(Environment.Listener listener) {
		environmentListeners.remove(listener);
	}

	// ///////////////////////////////////////////////////////////////
	// Elevation methods
	// //////////////////////////////////////////////////////////////

	@Override
	public boolean calibrateElevation(Distance currentElevation) {
		// Null is rejected up front; a missing pressure reading instead makes the method return
		// false.
		if (currentElevation == null) {
			throw new IllegalArgumentException("currentElevation cannot be null");
		}

		LOG.i("calibrateElevation currentElevation=", currentElevation);

		boolean isSuccess;

		// Calibration needs a prior DWE packet; before the first one, environment is null and
		// false is returned.
		Environment.Data environment = getEnvironmentData();
		if (environment != null) {
			synchronized (state) {
				// If the last packet carried no pressure this value is null and calibration is not
				// possible at this time.
				Pressure pressure = environment.getPressure();
				if (pressure == null) {
					LOG.w("calibrateElevation cannot calibrate at this time");
					return false;
				}

				// The standard pressure is derived from the latest measured pressure and the
				// caller's elevation, and is used for every later elevation reading.
				state.standardPressure = ElevationHelper.calcStandardPressure(pressure, currentElevation);

				// Saved as the decimal string of its N/m² value, for example 100000 N/m² becomes
				// "100000.0", which getStandardPressure parses back with Double.parseDouble.
				prefs.edit().putString("standardPressure", Double.toString(state.standardPressure.asNewtonPerMeterSquared())).apply();

				LOG.i("calibrateElevation new standardPressure=", state.standardPressure);
			}
			isSuccess = true;
		} else {
			LOG.w("calibrateElevation cannot calibrate at this time");
			isSuccess = false;
		}

		return isSuccess;
	}

	// ///////////////////////////////////////////////////////////////
	// Process packets
	// //////////////////////////////////////////////////////////////

	@Override
	public void processPacket(Packet packet) {
		switch (packet.getType()) {
		case DWE_Packet: {
			// Holding the lock across the whole packet keeps environmentData and elevationData
			// consistent with each other for readers.
			synchronized (state) {
				DWE_Packet dwePacket = (DWE_Packet) packet;
				TimeInstant timestamp = TimeInstant.fromMillisecondsSinceRef(packet.getReceptionTimeMsSinceRef());
				Double temperatureC = dwePacket.getTemperature();
				Double pressureNm = dwePacket.getPressure();

				// Vend Environment Data
				Temperature temperature = temperatureC != null ? Temperature.fromDegreesCelcius(temperatureC) : null;
				Pressure pressure = pressureNm != null ? Pressure.fromNewtonPerMeterSquared(pressureNm) : null;

				// Each packet replaces the previous reading, even when both temperature and
				// pressure are null.
				state.environmentData = new Environment.Data(timestamp, temperature, pressure);
				notifyEnvironmentData(state.environmentData);
				// Registered on every DWE packet; the Elevation capability is registered only once
				// a pressure has been seen.
				registerCapability(Capability.CapabilityType.Environment);

				// Vend Elevation Data
				if (pressure != null) {
					// Re-enters the state lock, which Java monitors allow; an uncalibrated device
					// uses the default standard pressure.
					Pressure standardPressure = getStandardPressure();

					Distance elevation = ElevationHelper.calcElevationFromPresure(pressure, standardPressure);

					state.elevationData = new Elevation.Data(timestamp, elevation);
					notifyElevationData(state.elevationData);
					registerCapability(Capability.CapabilityType.Elevation);
				}
			}
			return;
		}
		default:
			return;
		}
	}

	// /////////////////////////////////////////////////////////////////
	// Private Methods
	// ////////////////////////////////////////////////////////////////

	/**
	 * Notifies listeners a new Environment Data is available
	 * 
	 * @param data
	 */
	private void notifyEnvironmentData(final Environment.Data data) {
		LOG.v("notifyEnvironmentData", data);

		if (!environmentListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Environment.Listener l : environmentListeners) {
						l.onEnvironmentData(data);
					}
				}
			});
		}
	}

	/**
	 * Notifies listeners a new Elevation Data is available
	 * 
	 * @param data
	 */
	private void notifyElevationData(final Elevation.Data data) {
		LOG.v("notifyElevation.Data", data);

		if (!elevationListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Elevation.Listener l : elevationListeners) {
						l.onElevationData(data);
					}
				}
			});
		}
	}

	/**
	 * Return the current standardPressure. If one is not set previously in {@link #calibrateElevation(Distance)} this will return the default standard pressure
	 * 
	 * @return standardPressure
	 */
	private Pressure getStandardPressure() {
		synchronized (state) {
			// Loaded only once per instance; after that the in-memory value is used until
			// calibrateElevation replaces it.
			if (state.standardPressure == null) {
				// When no calibration was ever saved, the default is formatted and immediately
				// parsed back, so both paths go through the same number conversion.
				double dPrefs = Double.parseDouble(prefs.getString("standardPressure", Double.toString(ElevationHelper.DEFAULT_STD_PRESSURE.asNewtonPerMeterSquared())));

				state.standardPressure = Pressure.fromNewtonPerMeterSquared(dPrefs);
			}
			return state.standardPressure;
		}
	}

	@Override
	protected void clearListeners() {
		environmentListeners.clear();
		elevationListeners.clear();
	}

	/**
	 * All fields are null until the first DWE packet or calibration sets them.
	 */
	private static class SensorState {
		Environment.Data environmentData;
		Elevation.Data elevationData;
		Pressure standardPressure;
	}

}
