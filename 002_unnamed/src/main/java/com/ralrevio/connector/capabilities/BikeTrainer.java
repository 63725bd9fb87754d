/*
 * Describes control of an indoor bike trainer. Send methods issue commands or queries, get methods
 * return current values directly, and Listener callbacks report each response with a success flag.
 * The four nested info interfaces are typed results, handed to the matching callbacks and returned
 * by the matching getters. Unlike most capability interfaces here, it does not extend Capability.
 */
package com.ralrevio.connector.capabilities;

public interface BikeTrainer {
	
	/**
	 * Named constants for an unknown float and an unknown int. 1e-45F rounds to the smallest
	 * positive float, and Integer.MIN_VALUE is the most negative int.
	 */
	static final float BIKE_TRAINER_UKNOWN_FLOAT = 1e-45F;
	static final int BIKE_TRAINER_UNKNOWN_INT = Integer.MIN_VALUE;
	
	/**
	 * NONE is a constant of its own. getBikeTrainerMode and both mode callbacks use this enum.
	 */
	public enum BikeTrainerMode {
		  NONE
		, ERG
		, RESISTANCE
		, SIM
		, FTP
		, STANDARD
	}
	
	public interface AccelerometerInfo {
		int getXAxis();
		int getYAxis();
		int getZAxis();
	}
	
	public interface CalibrationInfo {
		int getSlope();
		int getDpot();
		double getTemperatureSlope();
		double getStrainGaugeSlope();
	}
	
	public interface DeviceInfo {		
		long getSerialNumber();
		int getAntId();
	}
	
	public interface SpinDownResult {
		float getTime();
		float getTemp();
		int getOffset();
	}
	
	/**
	 * A spindown has three callbacks, started, failed and complete, and only complete carries a
	 * SpinDownResult. Every other response pairs a success flag with the value, if any.
	 */
	public interface Listener {
		
		void onSpindownStarted();
		void onSpindownFailed();
		void onSpindownComplete(SpinDownResult result);
		
		void onTestOpticalResponse(boolean success);
		void onSetSimModeGradeResponse(boolean success);
		void onSetSimModeRollingResistanceResponse(boolean success);
		void onSetSimModeWindResistanceResponse(boolean success);
		void onSetSimModeWindSpeedResponse(boolean success);
		void onSetWheelCircumferenceResponse(boolean success);
		
		void onGetBikeTrainerModeResponse(boolean success, BikeTrainerMode result);
		void onGetTemperatureResponse(boolean success, int temperature);
		
		void onSetBikeTrainerModeResponse(boolean success, BikeTrainerMode mode);
		void onGetDeviceCapabilitiesResponse(boolean success, int capabilityBitpattern);
		
		void onGetDeviceInfoResponse(boolean success, DeviceInfo result);
		void onGetCalibrationInfoResponse(boolean success, CalibrationInfo result);
		void onGetAccelerometerInfoResponse(boolean success, AccelerometerInfo result);
	}

	void addListener(Listener listener);
	void removeListener(Listener listener);
	
	// Trainer Commands.
	boolean isSpindownInProgress();
	/**
	 * Starts a spindown; isSpindownInProgress, getLastSpinDownResult and the onSpindown callbacks
	 * report on it.
	 */
	void sendStartSpindown();
	SpinDownResult getLastSpinDownResult();
		
	void sendSetErgMode(int power);
	void sendSetStandardMode(int level);
	void sendSetResistanceMode(float percentage);
	/**
	 * Sets weight, rolling resistance and grade in one call. The single-value setters below change
	 * one SIM parameter each, and each has its own onSetSimMode response callback.
	 */
	void sendSetSimMode( float weightKg, float rollingResistanceCoefficient, float grade );
	void sendSetSimModeGrade(float grade);
	void sendSetSimModeRollingResistance(float rollingResistanceCoefficient);
	void sendSetSimModeWindResistance(float windResistanceCoefficient);
	void sendSetSimModeWindSpeed(float windSpeedKph);
	void sendSetWheelCircumference(float wheelCircumferenceM);
	
	// Get
	BikeTrainerMode getBikeTrainerMode();
	float getSimModeWeight();
	float getSimModeRollingResistanceCoefficient();
	float getSimModeWindResistanceCoefficient();
	float getSimModeWindSpeed();
	float getSimModeGrade();
	float getResistanceModeResistance();
	int getStandardModeLevel();
	int getErgModePower();
	float getWheelCircumference();
	int getTemperature();
	/**
	 * Returns the capabilities as an int bit pattern, the same form as
	 * onGetDeviceCapabilitiesResponse's capabilityBitpattern.
	 */
	int getDeviceCapabilities();
	int getFactoryCalibrateStrainTicks();
		
	DeviceInfo getDeviceInfo();
	CalibrationInfo getCalibrationInfo();
	AccelerometerInfo getAccelerometerInfo();
	
	void sendGetBikeTrainerMode();	
	void sendGetTemperature();
		
	void sendGetDeviceCapabilities();
	void sendGetDeviceInfo();
	void sendGetCalibrationInfo();
	void sendGetAccelerometerInfo();

}
