/*
 * Defines a run-motion capability whose Data bundles step rate, three motion-power components,
 * average ground contact time, average vertical oscillation and a motion count. Implementations
 * deliver samples to Listeners and keep the latest for getRunMotionData. resetRunMotionData clears
 * accumulated values, and onRunMotionDataReset is invoked when they are reset.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;

/**
 * Run motion: step rate, motion power and associated metrics.
 */
public interface RunMotion extends Capability {

	/**
	 * Each sample carries two times: the constructor's timestamp goes to the base class and is
	 * read through getTime(), while motionDeviceTime is kept separately and read through
	 * getMotionDeviceTime().
	 */
	public static class Data extends Capability.Data {

		private final TimeInstant motionDeviceTime;
		/**
		 * Stored as a long, so it holds whole counts only.
		 */
		private final long motionCount;
		private final Rate stepRate;
		/**
		 * The X, Y and Z components are separate doubles; no combined value is computed here.
		 */
		private final double motionPowerX;
		private final double motionPowerY;
		private final double motionPowerZ;
		private final TimePeriod avgGroundContactTime;
		private final Distance avgVerticalOscillation;

		public Data(TimeInstant timestamp, TimeInstant motionDeviceTime, long motionCount, Rate stepRate, double motionPowerX, double motionPowerY,
				double motionPowerZ, TimePeriod avgGroundContactTime, Distance avgVerticalOscillation) {
			super(timestamp);
			this.motionDeviceTime = motionDeviceTime;
			this.motionCount = motionCount;
			this.stepRate = stepRate;
			this.motionPowerX = motionPowerX;
			this.motionPowerY = motionPowerY;
			this.motionPowerZ = motionPowerZ;
			this.avgGroundContactTime = avgGroundContactTime;
			this.avgVerticalOscillation = avgVerticalOscillation;
		}

		public TimePeriod getAvgGroundContactTime() {
			return avgGroundContactTime;
		}

		public Distance getAvgVerticalOscillation() {
			return avgVerticalOscillation;
		}

		public long getMotionCount() {
			return motionCount;
		}

		public TimeInstant getMotionDeviceTime() {
			return motionDeviceTime;
		}
		
		public double getMotionPowerX() {
			return motionPowerX;
		}
		
		public double getMotionPowerY() {
			return motionPowerY;
		}
		
		public double getMotionPowerZ() {
			return motionPowerZ;
		}
		
		public Rate getStepRate() {
			return stepRate;
		}
		
		@Override
		public String toString() {
			// Field labels here carry an m prefix, the Data name has no RunMotion qualifier, and
			// getTime() is not included, so the base timestamp never appears in this output.
			return "Data [mAvgGroundContactTime=" + avgGroundContactTime + ", mAvgVerticalOscillation=" + avgVerticalOscillation + ", mDeviceTime=" + motionDeviceTime + ", mMotionCount=" + motionCount + 
					", mMotionPowerX=" + motionPowerX + ", mMotionPowerY=" + motionPowerY + ", mMotionPowerZ=" + motionPowerZ + ", mStepRate=" + stepRate + "]";
		}
	}


	public interface Listener {
		/** Invoked with run motion data. */
		public void onRunMotionData(RunMotion.Data data);

		/** Invoked if the accumulated data was reset. */
		public void onRunMotionDataReset();
	}

	/**
	 * Returns the last known {@link RunMotion} data.
	 * @see {@link #addListener(Listener)}
	 */
	public RunMotion.Data getRunMotionData();

	public void addListener(Listener listener);
	public void removeListener(Listener listener);

	/**
	 * Resets the accumulated data.
	 */
	public void resetRunMotionData();
}
