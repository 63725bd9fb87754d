/*
 * Declares a capability that reports, in one timestamped Data, the maximum and minimum of three
 * quantities: angle, force and torque. Readers either poll getBikeExtremeMagnitudesData or
 * register a Listener that receives each Data through onBikeExtremeMagnitudesData. Data is
 * immutable: the constructor fixes all six values and the getters only read them.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Angle;
import com.ralrevio.common.datatypes.Force;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.Torque;

/**
 * Extreme Magnitude Information.
 */
public interface BikeExtremeMagnitudes extends Capability {
	
	public class Data extends Capability.Data {

		private final Angle extremeAngleMagnitudeMax;
		private final Angle extremeAngleMagnitudeMin;
		private final Force extremeForceMagnitudeMax;
		private final Force extremeForceMagnitudeMin;
		private final Torque extremeTorqueMagnitudeMax;
		private final Torque extremeTorqueMagnitudeMin;

		/**
		 * Arguments come in max-then-min pairs, in the order angle, force, torque. Each pair
		 * shares a type, so a swapped max and min still compiles and can only be caught by reading
		 * the call site. Passing the whole set keeps the six extremes of one reading together
		 * under a single time.
		 */
		public Data(TimeInstant time, Angle extremeAngleMagnitudeMax,
				Angle extremeAngleMagnitudeMin, Force extremeForceMagnitudeMax,
				Force extremeForceMagnitudeMin, Torque extremeTorqueMagnitudeMax,
				Torque extremeTorqueMagnitudeMin) {
			super(time);
			this.extremeAngleMagnitudeMax = extremeAngleMagnitudeMax;
			this.extremeAngleMagnitudeMin = extremeAngleMagnitudeMin;
			this.extremeForceMagnitudeMax = extremeForceMagnitudeMax;
			this.extremeForceMagnitudeMin = extremeForceMagnitudeMin;
			this.extremeTorqueMagnitudeMax = extremeTorqueMagnitudeMax;
			this.extremeTorqueMagnitudeMin = extremeTorqueMagnitudeMin;
		}

		/**
		 * @return the extremeAngleMagnitudeMax
		 */
		public Angle getExtremeAngleMagnitudeMax() {
			return extremeAngleMagnitudeMax;
		}

		/**
		 * @return the extremeAngleMagnitudeMin
		 */
		public Angle getExtremeAngleMagnitudeMin() {
			return extremeAngleMagnitudeMin;
		}

		/**
		 * @return the extremeForceMagnitudeMax
		 */
		public Force getExtremeForceMagnitudeMax() {
			return extremeForceMagnitudeMax;
		}

		/**
		 * @return the extremeForceMagnitudeMin
		 */
		public Force getExtremeForceMagnitudeMin() {
			return extremeForceMagnitudeMin;
		}

		/**
		 * @return the extremeTorqueMagnitudeMax
		 */
		public Torque getExtremeTorqueMagnitudeMax() {
			return extremeTorqueMagnitudeMax;
		}

		/**
		 * @return the extremeTorqueMagnitudeMin
		 */
		public Torque getExtremeTorqueMagnitudeMin() {
			return extremeTorqueMagnitudeMin;
		}

		/**
		 * Prints all six extremes in constructor order but not the receive time from
		 * Capability.Data.
		 */
		@Override
		public String toString() {
			return "Data [extremeAngleMagnitudeMax=" + extremeAngleMagnitudeMax + ", extremeAngleMagnitudeMin="
					+ extremeAngleMagnitudeMin + ", extremeForceMagnitudeMax=" + extremeForceMagnitudeMax
					+ ", extremeForceMagnitudeMin=" + extremeForceMagnitudeMin + ", extremeTorqueMagnitudeMax="
					+ extremeTorqueMagnitudeMax + ", extremeTorqueMagnitudeMin=" + extremeTorqueMagnitudeMin + "]";
		}
	}

	public interface Listener {
		void onBikeExtremeMagnitudesData(Data data);
	}

	Data getBikeExtremeMagnitudesData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
