/*
 * Reads a battery level byte from a Decoder, then a power state byte if any input remains. When
 * that byte is missing, it falls back to a default BTLEBatteryPowerState.
 */
package com.ralrevio.connector.packets.batt;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.data.BTLEBatteryPowerState;
import com.ralrevio.connector.packets.Packet;

public class LevelStatePacket extends Packet
{
	private final int 					 batteryLevel;
	
	private final BTLEBatteryPowerState  batteryPowerState;
	
	public LevelStatePacket(Decoder decoder)
	{
		super(Type.LevelStatePacket);
		
		this.batteryLevel = decoder.uint8();
		
		// The power state byte is optional, so it is read only when the decoder still has input.
		if (decoder.remaining() > 0)
		{
			int batteryPowerStateByte  = decoder.uint8();
			this.batteryPowerState     = new BTLEBatteryPowerState((byte)batteryPowerStateByte);
		}
		else
		{
			// Without a second byte, the no-argument BTLEBatteryPowerState constructor supplies
			// the state.
			this.batteryPowerState = new BTLEBatteryPowerState();
		}
	}

	public int getBatteryLevel()
	{
		return this.batteryLevel;
	}
	
	public BTLEBatteryPowerState getBatteryPowerState()
	{
		return this.batteryPowerState;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("LevelStatePacket [batteryPowerState=");
		builder.append(this.batteryPowerState);
		builder.append(", batteryLevel=");
		builder.append(this.batteryLevel);
		builder.append("]");
		return builder.toString();
	}
}
