/*
 * Declares a capability whose Data adds a pedal power balance percentage to the instantaneous
 * power reading.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Power;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Pedal Power Balance Information.
 */
public interface BikePedalPowerBalance extends Capability {
	
	/**
	 * Extends BikePower.Data rather than Capability.Data, so code that takes BikePower.Data also
	 * accepts this. Time and power are held by that parent.
	 */
	public class Data extends BikePower.Data {

		private final float pedalPowerBalancePercent;

		public Data(TimeInstant time, Power instantaneousPower, float pedalPowerBalancePercent) {
			super(time, instantaneousPower);
			this.pedalPowerBalancePercent = pedalPowerBalancePercent;
		}

		/**
		 * @return the pedalPowerBalancePercent
		 */
		public float getPedalPowerBalancePercent() {
			return pedalPowerBalancePercent;
		}

		/**
		 * Unlike the parent's output, this one names the class and includes power and time via the
		 * inherited getters.
		 */
		@Override
		public String toString() {
			return "BikePedalPowerBalance.Data [pedalPowerBalancePercent=" + pedalPowerBalancePercent
					+ ", getInstantaneousPower()=" + getInstantaneousPower() + ", getTime()=" + getTime() + "]";
		}

	}

	public interface Listener {
		void onBikePedalPowerBalanceData(Data data);
	}

	Data getBikePedalPowerBalanceData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
