/*
 * Root of the capability interfaces. CapabilityType names each kind, and Data is the base of the
 * timestamped reading types, holding the time each reading was received.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;

import java.text.DecimalFormat;

public interface Capability {
	
	public enum CapabilityType {
		CrankRevs, 
		Heartrate, 
		WheelRevs,
		
		FirmwareUpgrade, 				
			
		Battery,
		Rflkt, 
		FirmwareDebug, 
				
		BikeTrainer,
		CyclePowerMeterControl,
		
		BikeTorque,
		BikePower,
		BikeDeadSpotAngles,
		BikeEnergy,
		BikeExtremeMagnitudes,
		BikePedalPowerBalance,
		BikePedalPowerContribution,
		
		DeviceInfo,
		ConfirmConnection,
		
		RunStepRate,
		RunSpeed,
		RunDistance,
		RunStride,
		RunSteps,
		RunMotion,
		
		ActivityDownload,
		
		RunSmoothness,
		
		DeviceTap,
		
		ActivityControl,
		
		Connection,
		RunCalibration,
		FirmwareVersion,
		
		Environment,
		
		Elevation,
		
		XMotion
	}

	public static abstract class Data {
		
		/**
		 * Shared formatter with exactly two decimals and an optional integer part: 3.14159 formats
		 * as 3.14 and 0.5 as .50.
		 */
		protected static final DecimalFormat sDecimalFormat = new DecimalFormat("#.00");
		
		private final TimeInstant time;

		/**
		 * Subclasses pass their time up through this constructor; the field is final and set once.
		 */
		public Data(TimeInstant time) {
			this.time = time;
		}

		/**
		 * Approximate time data was received.
		 */
		public TimeInstant getTime() {
			return time;
		}

	}
}
