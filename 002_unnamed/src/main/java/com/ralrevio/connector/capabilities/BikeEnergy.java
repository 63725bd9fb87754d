/*
 * Declares a capability carrying one accumulated energy value per timestamped Data, available via
 * getBikeEnergyData and Listener.onBikeEnergyData.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Energy;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Energy Information.
 */
public interface BikeEnergy extends Capability {
	
	public class Data extends Capability.Data {

		private final Energy accumulatedEnergy;

		public Data(TimeInstant time, Energy accumulatedEnergy) {
			super(time);
			this.accumulatedEnergy = accumulatedEnergy;
		}

		public Energy getAccumulatedEnergy() {
			return accumulatedEnergy;
		}

		/**
		 * Prints only the energy; the receive time from Capability.Data is left out.
		 */
		@Override
		public String toString() {
			return "Data [accumulatedEnergy=" + accumulatedEnergy + "]";
		}

	}

	public interface Listener {
		void onBikeEnergyData(Data data);
	}

	Data getBikeEnergyData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
