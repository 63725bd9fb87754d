/*
 * Defines a stride-length capability: each Data pairs a timestamp with a stride length held as a
 * Distance. Implementations deliver samples to Listeners and keep the latest for getRunStrideData.
 * There is no reset method.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Exposes stride length.
 */
public interface RunStride extends Capability {

	public static class Data extends Capability.Data {

		private final Distance strideLength;
		
		public Data(TimeInstant time, Distance strideLength) {
			super(time);
			this.strideLength = strideLength;
		}

		public Distance getStrideLength() {
			return strideLength;
		}

		@Override
		public String toString() {
			// Labelled only Data, without the RunStride qualifier.
			return "Data [strideLength=" + strideLength + ", getTime()=" + getTime() + "]";
		}
	}

	public interface Listener {
		/** Invoked with stride length. */
		public void onRunStrideData(RunStride.Data data);
	}

	/**
	 * Returns the last known {@link RunStride} data.
	 * @see {@link #addListener(Listener)}
	 */
	public RunStride.Data getRunStrideData();

	public void addListener(Listener listener);
	public void removeListener(Listener listener);
}
