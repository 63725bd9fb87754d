/*
 * Declares a capability that splits instantaneous power between the left and right pedals. Both
 * sides are derived on each call from the inherited balance percentage, so nothing extra is
 * stored.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Power;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Pedal Contribution Information.
 */
public interface BikePedalPowerContribution extends Capability {
	
	public class Data extends BikePedalPowerBalance.Data {

		/**
		 * The third argument is stored as the parent's balance percent, and every method below
		 * reads it as the left pedal's share.
		 */
		public Data(TimeInstant time, Power instantaneousPower, float leftPedalPowerBalancePercent) {
			super(time, instantaneousPower, leftPedalPowerBalancePercent);
		}

		/**
		 * Left watts = total × percent / 100; with 200 W and 40 that gives 80 W. Dividing by 100d
		 * keeps the arithmetic in double.
		 */
		public Power getLeftPedalPowerContribution() {
			return Power.fromWatts(getInstantaneousPower().asWatts() * getPedalPowerBalancePercent() / 100d);
		}

		public float getLeftPedalPowerContributionPercent() {
			return getPedalPowerBalancePercent();
		}

		/**
		 * The right side takes the remainder: 200 W with 40 gives 200 × 60 / 100 = 120 W, so left
		 * plus right equals the total.
		 */
		public Power getRightPedalPowerContribution() {
			return Power.fromWatts(getInstantaneousPower().asWatts() * (100d - getPedalPowerBalancePercent()) / 100d);
		}

		/**
		 * With a balance of 40 this returns 60; it is computed from the same stored value as the
		 * left percentage.
		 */
		public float getRightPedalPowerContributionPercent() {
			return 100f - getPedalPowerBalancePercent();
		}

		@Override
		public String toString() {
			return "BikePedalPowerContribution.Data [getLeftPedalPowerContribution()=" + getLeftPedalPowerContribution()
					+ ", getLeftPedalPowerContributionPercent()=" + getLeftPedalPowerContributionPercent()
					+ ", getRightPedalPowerContribution()=" + getRightPedalPowerContribution()
					+ ", getRightPedalPowerContributionPercent()=" + getRightPedalPowerContributionPercent()
					+ ", getPedalPowerBalancePercent()=" + getPedalPowerBalancePercent()
					+ ", getInstantaneousPower()=" + getInstantaneousPower() + ", getTime()=" + getTime() + "]";
		}

	}

	public interface Listener {
		void onBikePedalPowerContributionData(Data data);
	}

	Data getBikePedalPowerContributionData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
