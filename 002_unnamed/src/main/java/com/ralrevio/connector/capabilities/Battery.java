/*
 * Declares a battery capability: a coarse level snapshot, an explicit read request, and listeners
 * that receive each Data reading.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;

public interface Battery extends Capability {

	/**
	 * Coarse buckets only; UNKNOWN is a constant of its own rather than a null level.
	 */
	public enum BatteryLevel {
		CRITICAL, LOW, GOOD, UNKNOWN
	}

	public class Data extends Capability.Data {

		private final BatteryLevel batteryLevel;

		public Data(TimeInstant time, BatteryLevel batteryLevel) {
			super(time);
			this.batteryLevel = batteryLevel;
		}

		/**
		 * @return the batteryLevel
		 */
		public BatteryLevel getBatteryLevel() {
			return batteryLevel;
		}

		@Override
		public String toString() {
			return "Data [batteryLevel=" + batteryLevel + "]";
		}

	}

	public interface Listener {
		void onBatteryData(Data data);
	}

	Data getBatteryData();

	boolean sendReadBatteryData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
