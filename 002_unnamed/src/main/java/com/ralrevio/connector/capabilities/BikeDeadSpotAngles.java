/*
 * Declares a capability that reports the top and bottom dead spot angles as timestamped, immutable
 * Data. That Data is readable through getBikeDeadSpotAnglesData and is handed to
 * Listener.onBikeDeadSpotAnglesData.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Angle;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Dead Spot Information.
 */
public interface BikeDeadSpotAngles extends Capability {
	
	public class Data extends Capability.Data {

		private final Angle topDeadSpotAngle;
		private final Angle bottomDeadSpotAngle;

		/**
		 * Both angles share one type, so swapping the arguments compiles without error; top comes
		 * first, bottom second.
		 */
		public Data(TimeInstant time, Angle topDeadSpotAngle, Angle bottomDeadSpotAngle) {
			super(time);
			this.topDeadSpotAngle = topDeadSpotAngle;
			this.bottomDeadSpotAngle = bottomDeadSpotAngle;
		}

		/**
		 * @return the topDeadSpotAngle
		 */
		public Angle getTopDeadSpotAngle() {
			return topDeadSpotAngle;
		}

		/**
		 * @return the bottomDeadSpotAngle
		 */
		public Angle getBottomDeadSpotAngle() {
			return bottomDeadSpotAngle;
		}

		/**
		 * Lists only the two angles; the receive time held by the base class is not included.
		 */
		@Override
		public String toString() {
			return "Data [topDeadSpotAngle=" + topDeadSpotAngle + ", bottomDeadSpotAngle=" + bottomDeadSpotAngle + "]";
		}

	}

	public interface Listener {
		void onBikeDeadSpotAnglesData(Data data);
	}

	Data getBikeDeadSpotAnglesData();

	void addListener(Listener listener);

	void removeListener(Listener listener);

}
