/*
 * Declares the instantaneous power capability; its Data is also the parent of the pedal balance
 * and pedal contribution data types.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Power;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Instantaneous Power Information.
 */
public interface BikePower extends Capability {
	
	/**
	 * Holds only time and power. Subclasses reach the power through getInstantaneousPower because
	 * the field is private.
	 */
	public class Data extends Capability.Data {

		private final Power instantaneousPower;

		public Data(TimeInstant time, Power instantaneousPower) {
			super(time);
			this.instantaneousPower = instantaneousPower;
		}

		public Power getInstantaneousPower() {
			return instantaneousPower;
		}

		@Override
		public String toString() {
			return "BikePower.Data [instantaneousPower=" + instantaneousPower + ", getTime()=" + getTime() + "]";
		}

	}

	public interface Listener {
		void onBikePowerData(Data data);
	}

	Data getBikePowerData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
