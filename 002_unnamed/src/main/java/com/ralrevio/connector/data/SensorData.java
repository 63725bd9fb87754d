package com.ralrevio.connector.data;

public class SensorData {
	
	/**
	 * timeHere must be in epoch milliseconds, as isDataStale compares it to
	 * System.currentTimeMillis.
	 */
	public SensorData(long timeHere) {
		dataTime = timeHere;
	}
	
	private final long dataTime;
	
	public long getDataTime() {
		return dataTime;
	}

	private final DisplaySettings settings = new DisplaySettings();
	
	public DisplaySettings getSettings() { return settings; }
		
	/**
	 * @return True if the data is older than the stale data timeout
	 */
	public boolean isDataStale() {
		long timeNow = System.currentTimeMillis();
		// Integer division truncates, so with the 5 s timeout data turns stale only once it is 6 s
		// old; 5.9 s counts as 5.
		long dataAgeSecs = (timeNow - dataTime) / 1000;
		
		return dataAgeSecs > settings.getStaleDataTimeout();
		}
		
}
