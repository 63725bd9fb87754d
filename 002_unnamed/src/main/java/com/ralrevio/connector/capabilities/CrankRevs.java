/*
 * Declares a crank revolution capability whose Data carries a per-reading count and speed plus
 * accumulated revolutions and their period. The interface does not extend Capability, though its
 * Data extends Capability.Data.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.AngularSpeed;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

public interface CrankRevs {

	public class Data extends Capability.Data {

		/**
		 * Time reported by the device itself, separate from the receive time held by the base
		 * class.
		 */
		private final TimeInstant deviceTime;

		private final int crankRevs;
		private final AngularSpeed crankSpeed;
		/**
		 * A long, so the running total has room beyond the int range; two readings of 100 and 103
		 * mean 3 revolutions between them.
		 */
		private final long accumCrankRevs;
		private final TimePeriod accumCrankRevsPeriod;

		public Data(TimeInstant time, TimeInstant deviceTime, int crankRevs,
				AngularSpeed crankSpeed, long accumCrankRevs, TimePeriod accumCrankRevsPeriod) {
			super(time);
			this.deviceTime = deviceTime;
			this.crankRevs = crankRevs;
			this.crankSpeed = crankSpeed;
			this.accumCrankRevs = accumCrankRevs;
			this.accumCrankRevsPeriod = accumCrankRevsPeriod;
		}

		/**
		 * Accumulated therefore only valid when looking at deltas thereof
		 */
		public long getAccumCrankRevs() {
			return accumCrankRevs;
		}

		/**
		 * Accumulated therefore only valid when looking at deltas thereof
		 */
		public TimePeriod getAccumCrankRevsPeriod() {
			return accumCrankRevsPeriod;
		}

		public int getCrankRevs() {
			return crankRevs;
		}

		public AngularSpeed getCrankSpeed() {
			return crankSpeed;
		}

		public TimeInstant getDeviceTime() {
			return deviceTime;
		}

		/**
		 * Labels use an m prefix that the field names lack; the output also includes the receive
		 * time.
		 */
		@Override
		public String toString() {
			return "Data [mAccumCrankRevs=" + accumCrankRevs + ", mAccumCrankRevsPeriod=" + accumCrankRevsPeriod
					+ ", mCrankRevs=" + crankRevs + ", mCrankSpeed=" + crankSpeed + ", mDeviceTime=" + deviceTime
					+ ", getTime()=" + getTime() + "]";
		}

	}

	public interface Listener {
		void onCrankRevsData(Data data);
	}

	Data getCrankRevsData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
