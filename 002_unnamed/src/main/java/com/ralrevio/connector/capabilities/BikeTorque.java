/*
 * Declares a torque capability whose Data carries an accumulated torque value, the accumulated
 * time period that goes with it, and the source the torque was taken from.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.datatypes.Torque;

/**
 * Torque.
 */
public interface BikeTorque extends Capability {
	
	/**
	 * Source of the accumulated torque; UNKNOWN is a constant of its own.
	 */
	public enum TorqueSource {
		CRANK, UNKNOWN, WHEEL
	}

	public class Data extends Capability.Data {

		private final Torque accumulatedTorque;
		private final TimePeriod accumulatedTorquePeriod;
		private final TorqueSource accumulatedTorqueSource;

		/**
		 * Parameter order is torque, period, source. The assignments below only differ in order,
		 * which has no effect because each one writes a separate final field.
		 */
		public Data(TimeInstant time, Torque accumulatedTorque,
				TimePeriod accumulatedTorquePeriod, TorqueSource accumulatedTorqueSource) {
			super(time);
			this.accumulatedTorque = accumulatedTorque;
			this.accumulatedTorqueSource = accumulatedTorqueSource;
			this.accumulatedTorquePeriod = accumulatedTorquePeriod;
		}

		/**
		 * @return the accumulatedTorque
		 */
		public Torque getAccumulatedTorque() {
			return accumulatedTorque;
		}

		/**
		 * @return the accumulatedTorquePeriod
		 */
		public TimePeriod getAccumulatedTorquePeriod() {
			return accumulatedTorquePeriod;
		}

		/**
		 * @return the accumulatedTorqueSource
		 */
		public TorqueSource getAccumulatedTorqueSource() {
			return accumulatedTorqueSource;
		}

		/**
		 * Prints torque and source only; the period and the receive time are left out.
		 */
		@Override
		public String toString() {
			return "Data [accumulatedTorque=" + accumulatedTorque + ", accumulatedTorqueSource="
					+ accumulatedTorqueSource + "]";
		}

	}

	public interface Listener {
		void onBikeTorqueData(Data data);
	}

	Data getBikeTorqueData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
