package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Run smoothness.
 */
public interface RunSmoothness extends Capability {

	/**
	 * A smoothness value with its display colour and the run motion sample it was based on.
	 */
	public static class Data extends Capability.Data {

		private final double smoothness;
		private final int color;
		/**
		 * The run motion sample this smoothness was computed from; not included in toString.
		 */
		private final RunMotion.Data runMotionData;
		
		public Data(TimeInstant timestamp, double smoothness, int color, RunMotion.Data runMotionData) {
			super(timestamp);
			this.smoothness = smoothness;
			this.color = color;
			this.runMotionData = runMotionData;
		}

		public double getSmoothness() {
			return smoothness;
		}
		
		public int getColor() {
			return color;
		}
		
		public RunMotion.Data getRunMotionData() {
			return runMotionData;
		}

		@Override
		public String toString() {
			return "RunSmoothness.Data [smoothness=" + smoothness + ", color=" + color + "]";
		}
	}

	/**
	 * Only sent while smoothness is enabled.
	 */
	public interface Listener {
		/** Invoked with run smoothness data. */
		public void onRunSmoothnessData(RunSmoothness.Data data);
	}

	/**
	 * Listeners receive smoothness data.
	 */
	public RunSmoothness.Data getRunSmoothnessData();

	public void addListener(Listener listener);

	/**
	 * Removing the last listener does not disable smoothness.
	 */
	public void removeListener(Listener listener);
	
	/** @return true if smoothness is enabled. */
    public boolean isSmoothnessEnables();

	/**
	 * Enables calculation of smoothness using the internal speed source.
	 */
    public void enableSmoothness();

	/**
	 * Enables calculation of smoothness using the specified speed provider.
	 * @see {@link SpeedProvider}
	 */
    public void enableSmoothness(SpeedProvider speedProvider);

    /**
     * Disables calculation of smoothness.
     * <p>
     * Clients can use {@link #isSmoothnessEnables()} to check the current state.
     */
    public void disableSmoothness();
}
