/*
 * Defines a running-speed capability: each Data sample holds the current and average Speed plus
 * the Distance accumulated over an accumulation period. Implementations deliver samples to
 * Listeners and keep the latest for getRunSpeedData. resetRunSpeedData clears the accumulated
 * values.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.Speed;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

/**
 * Running speed, average speed and accumulated distance.
 */
public interface RunSpeed extends Capability {

	/**
	 * The constructor takes speed, then average speed, then distance, then period; the two Speed
	 * arguments share a type, so swapping them still compiles.
	 */
	public static class Data extends Capability.Data {
		
		private final Speed speed;
		private final Speed avgSpeed;
		/**
		 * Paired with accumulationPeriod, which gives the span this distance covers.
		 */
		private final Distance accumulatedDistance;
		private final TimePeriod accumulationPeriod;
		
		public Data(TimeInstant time, Speed speed, Speed avgSpeed, Distance accumulatedDistance, TimePeriod accumulationPeriod) {
			super(time);
			this.speed = speed;
			this.avgSpeed = avgSpeed;
			this.accumulatedDistance = accumulatedDistance;
			this.accumulationPeriod = accumulationPeriod;
		}

		public Speed getSpeed() {
			return speed;
		}

		public Distance getAccumulatedDistance() {
			return accumulatedDistance;
		}

		public TimePeriod getAccumulationPeriod() {
			return accumulationPeriod;
		}
		
		public Speed getAvgSpeed() {
			return avgSpeed;
		}
		
		@Override
		public String toString() {
			// The period is printed under the label accumulationTime, which differs from the field
			// and getter names.
			return "Data [speed=" + speed + ", avgSpeed=" + avgSpeed + ", accumulatedDistance=" + accumulatedDistance + ", accumulationTime=" + accumulationPeriod
					+ ", getTime()=" + getTime() + "]";
		}
	}

	public interface Listener {
		/** Invoked with speed & accumulated distance. */
		public void onRunSpeedData(RunSpeed.Data data);
		/** Invoked if the accumulated data was reset. */
		public void onRunSpeedDataReset();
	}

	/**
	 * Returns the last known {@link RunSpeed} data.
	 * @see {@link #addListener(Listener)}
	 */
	public RunSpeed.Data getRunSpeedData();

	public void addListener(Listener listener);
	public void removeListener(Listener listener);

	/**
	 * Resets the accumulated data.
	 */
	public void resetRunSpeedData();

}
