package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

/**
 * Heartrate.
 */
public interface Heartrate extends Capability {

	/**
	 * This class represents a heart rate data point at a specific time.
	 */
	public class Data extends Capability.Data {
		
		/**
		 * Instantaneous rate at this sample.
		 */
		private final Rate heartrate;
		/**
		 * Average rate over the accumulation period.
		 */
		private final Rate avgHeartrate;
		/**
		 * A double, so it may hold fractional beats.
		 */
		private final double accumulatedBeats;
		/**
		 * Period over which accumulatedBeats and avgHeartrate were gathered; reset together with
		 * them.
		 */
		private final TimePeriod accumulationPeriod;
		
		public Data(TimeInstant time, Rate heartrate, Rate avgHeartrate, double accumulatedBeats, TimePeriod accumulationPeriod) {
			super(time);
			this.heartrate = heartrate;
			this.avgHeartrate = avgHeartrate;
			this.accumulatedBeats = accumulatedBeats;
			this.accumulationPeriod = accumulationPeriod;
		}
		
		/** Same as {@link #getAccumulatedBeats()}, as a float. */
		public float getAccumBeatCount() {
			// Narrowing to float loses precision at large counts.
			return (float) accumulatedBeats;
		}

		/** Same as {@link #getAccumulationPeriod()}. */
		public TimePeriod getAccumBeatCountPeriod() {
			// Kept beside getAccumulationPeriod; both return the same object.
			return accumulationPeriod;
		}

        public double getAccumulatedBeats() {
            return accumulatedBeats;
        }
		
        public TimePeriod getAccumulationPeriod() {
            return accumulationPeriod;
        }
			
        public Rate getAvgHeartrate() {
			return avgHeartrate;
		}
		
		public Rate getHeartrate() {
			return heartrate;
        }
		
		public int getHeartrateBpm() {
			// Rounded to the nearest whole bpm, e.g. 72.5 becomes 73; heartrate must be non-null
			// or this throws.
			return (int) Math.round(this.heartrate.asEventsPerMinute());
		}
		
		@Override
		public String toString() {
			return "Heartrate.Data [heartrate=" + heartrate + ", avgHeartrate=" + avgHeartrate + ", accumulatedBeats=" + accumulatedBeats + ", accumulationPeriod="
					+ accumulationPeriod + ", getTime()=" + getTime() + "]";
		}
	}
	
	/**
	 * Reset callbacks tell clients to drop their totals.
	 */
	public interface Listener {
		/** Invoked with heart rate. */
		public void onHeartrateData(Heartrate.Data data);
		/** Invoked if the accumulated data was reset. */
		public void onHeartrateDataReset();
	}
	
	/**
	 * Returns the last known {@link Heartrate} data.
	 * @see {@link #addListener(Listener)}
	 */
	public Heartrate.Data getHeartrateData();
	
	/**
	 * Listeners receive heart rate samples and reset callbacks.
	 */
	public void addListener(Listener listener);
	public void removeListener(Listener listener);
	
	/**
	 * Resets the accumulated data.
	 */
	public void resetHeartrateData();
}
