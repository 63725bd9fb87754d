package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

/**
 * Accumulated run steps.
 */
public interface RunSteps extends Capability {

	/**
	 * Whole-step total since the last reset, unlike RunStepRate's fractional count.
	 */
	public static class Data extends Capability.Data {
		
		private final long accumulatedSteps;
		private final TimePeriod accumulationPeriod;
		
		public Data(TimeInstant time, long accumulatedSteps, TimePeriod accumulationPeriod) {
			super(time);
			this.accumulatedSteps = accumulatedSteps;
			this.accumulationPeriod = accumulationPeriod;
		}

		public long getAccumulatedSteps() {
			return accumulatedSteps;
		}

		public TimePeriod getAccumulationPeriod() {
			return accumulationPeriod;
		}
		
		@Override
		public String toString() {
			return "RunSteps.Data [accumulatedSteps=" + accumulatedSteps + ", accumulationPeriod=" + accumulationPeriod
					+ ", getTime()=" + getTime() + "]";
		}
	}

	/**
	 * Reset callbacks tell clients to drop their totals.
	 */
	public interface Listener {
		/** Invoked with accumulated steps. */
		public void onRunStepsData(RunSteps.Data data);
		/** Invoked if the accumulated data was reset. */
		public void onRunStepsDataReset();
	}

	/**
	 * Returns the last known {@link RunSteps} data.
	 * @see {@link #addListener(Listener)}
	 */
	public RunSteps.Data getRunStepsData();

	/**
	 * Listeners receive step totals and reset callbacks.
	 */
	public void addListener(Listener listener);
	public void removeListener(Listener listener);

	/**
	 * Resets the accumulated data.
	 */
	public void resetRunStepsData();

}
