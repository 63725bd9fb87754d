/*
 * Declares the running-sensor calibration capability. Callers register Listener objects, start an
 * auto calibration with the default or a given SpeedProvider, and stop it. They can also ask the
 * device to return or reset its stored CalibrationData, and the getters let them poll progress,
 * the last three speeds and the last result.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Speed;

/**
 * Calibrates a running sensor's speed against a reference speed (GPS by default).
 */
public interface RunCalibration extends Capability {

	/**
	 * Result is both the answer to a start or send call and the outcome passed to
	 * onCalibrationStopped and returned by getLastCalibrationResult.
	 */
	public enum Result {
		SUCCESS,
		BUSY,
		CONNECTION_ERROR,
		DEVICE_ERROR,
		TIMEOUT,
		USER_CANCELLED,
	}

	public interface Listener {
		void onCalibrationStarted();

		void onCalibrationProgress(int progressPercent, Speed referenceSpeed, Speed currentSpeed, Speed calibratedSpeed);

		void onCalibrationSent(ActivityControl.CalibrationData data);

		void onCalibrationStopped(Result result);

		void onGetCalibration(boolean success, ActivityControl.CalibrationData calibrationData);

		void onResetCalibration(boolean success);
	}

	void addListener(Listener listener);

	void removeListener(Listener listener);

	Result getLastCalibrationResult();

	int getProgress();

	boolean isCalibrating();

	Result startAutoCalibration();

	Result startAutoCalibration(SpeedProvider speedProvider);

	void stopAutoCalibration();

	Speed getLastReferenceSpeed();

	Speed getLastCurrentSpeed();

	Speed getLastCalibratedSpeed();

	Result sendResetCalibration();

	Result sendGetCalibration();
}
