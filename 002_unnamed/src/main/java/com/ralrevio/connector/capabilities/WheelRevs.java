/*
 * Declares the wheel-revolution capability. An immutable Data snapshot carries the revolution
 * count, angular wheel speed, the accumulated revolutions with their accumulation period, and a
 * device-side time instant. Implementers publish each snapshot to Listener callbacks and return
 * the latest one from getWheelRevsData.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.AngularSpeed;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

public interface WheelRevs extends Capability {

	/**
	 * Every field is final and set once in the constructor. The time passed to super is the
	 * snapshot's own timestamp, and deviceTime is kept as a separate value.
	 */
	public static class Data extends Capability.Data {

		private final long mAccumWheelRevs;

		private final TimePeriod mAccumWheelRevsPeriod;

		private final TimeInstant mDeviceTime;

		private final long mWheelRevs;

		private final AngularSpeed mWheelSpeed;

		/**
		 * No argument is checked, so null time, period or speed objects are stored and later
		 * returned unchanged.
		 */
		public Data(TimeInstant time, TimeInstant deviceTime, long wheelRevs, AngularSpeed wheelSpeed,
				long accumWheelRevs, TimePeriod accumWheelRevsPeriod) {
			super(time);
			mDeviceTime = deviceTime;
			mWheelRevs = wheelRevs;
			mWheelSpeed = wheelSpeed;
			mAccumWheelRevs = accumWheelRevs;
			mAccumWheelRevsPeriod = accumWheelRevsPeriod;
		}

		public long getAccumWheelRevs() {
			return mAccumWheelRevs;
		}

		public TimePeriod getAccumWheelRevsPeriod() {
			return mAccumWheelRevsPeriod;
		}

		public TimeInstant getDeviceTime() {
			return mDeviceTime;
		}

		public long getWheelRevs() {
			return mWheelRevs;
		}

		public AngularSpeed getWheelSpeed() {
			return mWheelSpeed;
		}

		@Override
		public String toString() {
			return "Data [mAccumWheelRevs=" + mAccumWheelRevs + ", mAccumWheelRevsPeriod=" + mAccumWheelRevsPeriod
					+ ", mDeviceTime=" + mDeviceTime + ", mWheelRevs=" + mWheelRevs + ", mWheelSpeed=" + mWheelSpeed
					+ ", getTime()=" + getTime() + "]";
		}

	}

	public static interface Listener {
		public void onWheelRevsData(Data wheelRevsData);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Sensor Data
	// ///////////////////////////////////////////////////////////////////////////

	public void addListener(Listener listener);

	/**
	 * The value returned before any snapshot exists is left to the implementer.
	 */
	public Data getWheelRevsData();

	public void removeListener(Listener listener);

}
