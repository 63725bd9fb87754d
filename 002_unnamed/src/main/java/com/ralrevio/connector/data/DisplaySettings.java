package com.ralrevio.connector.data;

/**
 * Fixed display defaults; all fields are set only in the package-private constructor.
 */
public class DisplaySettings {
	
	/** If no data has been received for staleDataTimeout seconds then the data should be considered
	 * old */
	public long getStaleDataTimeout() { return staleDataTimeout; }
	private final long staleDataTimeout; 
	
	/** Value to display when the data is "old" i.e. older than staleDataTimeout seconds */
	public String getStaleDataString() { return staleDataString; }
	private final String staleDataString;
	
	public boolean useMetricUnits() { return useMetricUnits; }
	private final boolean useMetricUnits;
	
	public float getBikeWheelCircumference() { return bikeWheelCircumference; }
	private final float bikeWheelCircumference; 
	
	public float getBikeCoastingTimeoutSec() { return bikeCoastingTimeoutSec; }
	private final float bikeCoastingTimeoutSec;
	
	DisplaySettings() {
		// Measured in seconds, not milliseconds, as compared in SensorData.isDataStale.
		staleDataTimeout = 5;
		staleDataString = "--";
		useMetricUnits = false;
		// Wheel circumference of 2.07, which looks like metres for a typical road wheel.
		bikeWheelCircumference = 2.07f;
		bikeCoastingTimeoutSec = 3.0f;
	}
}
