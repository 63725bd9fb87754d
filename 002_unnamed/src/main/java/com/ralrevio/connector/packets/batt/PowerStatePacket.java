/*
 * Builds a battery power state from the first byte of a characteristic's current value. Any
 * further bytes are ignored.
 */
package com.ralrevio.connector.packets.batt;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.data.BTLEBatteryPowerState;
import com.ralrevio.connector.packets.Packet;

/**
 * Bluetooth SIG Battery Service (BATT) Power State Packet
 */
public class PowerStatePacket extends Packet
{
	private final BTLEBatteryPowerState  batteryPowerState;
	
	public PowerStatePacket(BTLECharacteristic characteristic)
	{
		super(Type.PowerStatePacket);
		
		byte rawData[] = characteristic.getValue();
		
		// Only byte 0 is read, so the value must hold at least one byte.
		this.batteryPowerState = new BTLEBatteryPowerState(rawData[0]);
	}

	public BTLEBatteryPowerState getBatteryPowerState()
	{
		return this.batteryPowerState;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("PowerStatePacket [batteryPowerState=");
		builder.append(this.batteryPowerState);
		builder.append("]");
		return builder.toString();
	}
}
