package com.ralrevio.connector.packets;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;

/**
 * Bluetooth SIG Weight Scale Control Point Packet
 */
public class WeightScaleControlPointPacket extends Packet
{
	/**
	 * The characteristic is not read. The packet carries only its type.
	 */
	public WeightScaleControlPointPacket(BTLECharacteristic characteristic)
	{
		super(Packet.Type.WeightScaleControlPointPacket);
	}
}
