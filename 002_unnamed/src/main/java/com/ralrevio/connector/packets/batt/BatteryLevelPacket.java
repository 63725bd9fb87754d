/*
 * Carries a battery level percentage, either given directly or read as one unsigned byte from a
 * Decoder. Readings outside 0 to 100 are stored as -1.
 */
package com.ralrevio.connector.packets.batt;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.packets.Packet;

public class BatteryLevelPacket extends Packet
{
	private final int batteryLevelPercent;

	public BatteryLevelPacket(int batteryLevelPercent)
	{
		super(Type.BatteryLevelPacket);
		this.batteryLevelPercent = batteryLevelPercent;
	}
	
	/**
	 * Decoding goes through a static helper because this(...) must be the constructor's first
	 * statement.
	 */
	public BatteryLevelPacket(Decoder decoder)
	{
		this(decodeLevel(decoder));
	}

	private static int decodeLevel(Decoder decoder)
	{
		int batteryLevel = decoder.uint8();
		
		// Any reading above 100, e.g. 150, is replaced by -1 as an invalid marker.
		if ((batteryLevel < 0) || (batteryLevel > 100))
			return -1;

		return batteryLevel;
	}

	public int getBatteryLevel()
	{
		return this.batteryLevelPercent;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("BatteryLevelPacket [batteryLevel=");
		builder.append(this.batteryLevelPercent);
		builder.append("]");
		return builder.toString();
	}
}
