package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

/**
 * Step rate (cadence), average step rate and accumulated steps.
 */
public interface RunStepRate extends Capability {

	/**
	 * Current and average step rate, plus steps accumulated since the last reset.
	 */
	public static class Data extends Capability.Data {
		
		private final Rate stepRate;
		private final Rate avgStepRate;
		/**
		 * A double, so fractional steps are possible.
		 */
		private final double accumulatedSteps;
		private final TimePeriod accumulationPeriod;
		
		public Data(TimeInstant time, Rate stepRate, Rate avgStepRate, double accumulatedSteps, TimePeriod accumulationPeriod) {
			super(time);
			this.stepRate = stepRate;
			this.avgStepRate = avgStepRate;
			this.accumulatedSteps = accumulatedSteps;
			this.accumulationPeriod = accumulationPeriod;
		}

		public Rate getStepRate() {
			return stepRate;
		}

		public double getAccumulatedSteps() {
			return accumulatedSteps;
		}

		public TimePeriod getAccumulationPeriod() {
			return accumulationPeriod;
		}
		
		public Rate getAvgStepRate() {
			return avgStepRate;
		}
		
		@Override
		public String toString() {
			// sDecimalFormat formats the step count here.
			return "RunStepRate.Data [stepRate=" + stepRate + ", accumulatedSteps=" + sDecimalFormat.format(accumulatedSteps) + ", accumulationPeriod=" + accumulationPeriod
					+ ", getTime()=" + getTime() + "]";
		}
	}

	/**
	 * Reset callbacks tell clients to drop their totals.
	 */
	public interface Listener {
		/** Invoked with step rate & accumulated steps. */
		public void onRunStepRateData(RunStepRate.Data data);
		/** Invoked if the accumulated data was reset. */
		public void onRunStepRateDataReset();
	}

	/**
	 * Returns the last known {@link RunStepRate} data.
	 * @see {@link #addListener(Listener)}
	 */
	public RunStepRate.Data getRunStepRateData();

	/**
	 * Listeners receive step rate samples and reset callbacks.
	 */
	public void addListener(Listener listener);
	public void removeListener(Listener listener);

	/**
	 * Resets the accumulated data.
	 */
	public void resetRunStepRateData();

}
