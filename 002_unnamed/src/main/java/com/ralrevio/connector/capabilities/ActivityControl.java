package com.ralrevio.connector.capabilities;

/**
 * Activity type and per-activity calibration of a device that counts motion.
 */
public interface ActivityControl extends Capability {

	/**
	 * Calibration of one activity type, sent to the device in parts and kept as a string.
	 */
	public interface CalibrationData {
		ActivityType getActivityType();

		/** The bytes of the given part, or null when there is no such part. */
		byte[] getData(int part);

		String serialize();
	}

	public interface Listener {
		void onGetActivityCalibration(boolean success, ActivityType activityType, CalibrationData calibrationData);

		void onGetActivityType(boolean success, ActivityType activityType);

		void onResetActivityCalibration(boolean success, ActivityType activityType);

		void onSetActivityCalibration(boolean success, ActivityType activityType);

		void onSetActivityType(boolean success, ActivityType requestedActivityType, ActivityType actualActivityType);
	}

	void addListener(Listener listener);

	void removeListener(Listener listener);

	ActivityType getActivityType();

	boolean sendGetActivityCalibration(ActivityType activityType);

	boolean sendGetActivityType();

	boolean sendResetActivityCalibration(ActivityType activityType);

	boolean sendSetActivityCalibration(CalibrationData calibrationData);

	boolean sendSetActivityType(ActivityType activityType);
}
