package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

/**
 * Distance traveled while running.
 * 
 * Each data point represents total distance traveled for the accumulation period.
 */
public interface RunDistance extends Capability {

	/**
	 * Total distance over the accumulation period, not distance since the previous sample.
	 */
	public static class Data extends Capability.Data {

		/**
		 * Total since the last reset, not the distance of one interval.
		 */
		private final Distance accumulatedDistance;
		/**
		 * Period over which the accumulated distance was gathered; reset together with it.
		 */
		private final TimePeriod accumulationPeriod;
		
		public Data(TimeInstant time, Distance accumulatedDistance, TimePeriod accumulationPeriod) {
			super(time);
			this.accumulatedDistance = accumulatedDistance;
			this.accumulationPeriod = accumulationPeriod;
		}

		public Distance getAccumulatedDistance() {
			return accumulatedDistance;
		}

		public TimePeriod getAccumulationPeriod() {
			return accumulationPeriod;
		}
		
		@Override
		public String toString() {
			return "RunDistance.Data [accumulatedDistance=" + accumulatedDistance + ", accumulationPeriod=" + accumulationPeriod + ", getTime()=" + getTime() + "]";
		}
	}

	/**
	 * Reset callbacks tell clients to drop their totals.
	 */
	public interface Listener {
		/** Invoked with running distance. */
		public void onRunDistanceData(RunDistance.Data data);
		/** Invoked if the accumulated data was reset. */
		public void onRunDistanceDataReset();
	}

	/**
	 * Returns the last known {@link RunDistance} data.
	 * @see {@link #addListener(Listener)}
	 */
	public RunDistance.Data getRunDistanceData();

	/**
	 * Listeners receive distance samples and reset callbacks.
	 */
	public void addListener(Listener listener);
	public void removeListener(Listener listener);

	/**
	 * Resets the accumulated data.
	 */
	public void resetRunDistanceData();
}
