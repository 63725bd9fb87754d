/*
 * Abstract base for power-measurement packets that adds torque, power and pedal-balance accessors
 * to the crank and wheel revolution interfaces, with a factory that picks the concrete decoder.
 */
package com.ralrevio.connector.packets;

import com.ralrevio.connector.capabilities.BikeTorque;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEDescriptor;

public abstract class CPMM_Packet extends Packet implements CrankRevsPacket, WheelRevsPacket {

	/**
	 * Accumulated torque wraps at 16 bits; CPMMW_Packet.setAccumulatedTorque masks with this
	 * value.
	 */
	public static final int ROLLOVER_ACCUMULATED_TORQUE = 0xFFFF;

	public CPMM_Packet(Type type) {
		super(type);
	}

	public CPMM_Packet(Type type, long receptionTimeMsSinceRef) {
		super(type, receptionTimeMsSinceRef);
	}

	public abstract int getAccumulatedTorque_1_32Nm();

	public abstract BikeTorque.TorqueSource getAccumulatedTorqueSource();

	public abstract int getInstantaneousPowerWatts();

	public abstract float getPedalPowerBalancePercent();

	public abstract boolean hasAccumulatedTorque();

	public abstract boolean hasPedalPowerBalance();

	public abstract boolean isPowerBalanceKnownLeft();

	public static CPMM_Packet create(BTLECharacteristic characteristic) {
		byte[] data = characteristic.getValue();
		// A CHARACTERISTIC_USER_DESCRIPTION descriptor selects CPMMS_Packet; without one, the
		// bytes go to CPMMW_Packet.
		boolean isStandardCharacteristic = characteristic.containsDescriptor(BTLEDescriptor.Type.CHARACTERISTIC_USER_DESCRIPTION);

		if (isStandardCharacteristic) {
			return new CPMMS_Packet(data);
		}
		else {
			return new CPMMW_Packet(data);
		}
	}
}
