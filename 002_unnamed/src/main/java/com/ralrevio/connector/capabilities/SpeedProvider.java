/*
 * Defines a source of speed samples that RunSmoothness.enableSmoothness can take in place of its
 * internal speed source; samples reach Listeners, and the latest is read through getSpeedData.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Speed;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Custom speed provider.
 */
public interface SpeedProvider {
	
	/**
	 * Does not extend Capability.Data, so it keeps its own time field and getter.
	 */
	public static class Data {
		
		private final TimeInstant time;
		private final Speed speed;
		
		public Data(TimeInstant time, Speed speed) {
			this.time = time;
			this.speed = speed;
		}

		public Speed getSpeed() {
			return speed;
		}

		public TimeInstant getTime() {
			return time;
		}
		
		@Override
		public String toString() {
			return "Data [time=" + time + ", speed=" + speed + "]";
		}
	}
	
	public interface Listener {
		public void onSpeedData(Data speedData);
	}
	 
	/** Returns the speed data. */
	public Data getSpeedData();
	
	public void addListener(Listener listener);
	public void removeListener(Listener listener);
}
