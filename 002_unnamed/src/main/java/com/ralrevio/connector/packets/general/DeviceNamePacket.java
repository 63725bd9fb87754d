/*
 * Wraps a device name taken from a BLE characteristic's value as text, with leading and trailing
 * whitespace removed by trim, in a packet of type DeviceNamePacket.
 */
package com.ralrevio.connector.packets.general;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;

public class DeviceNamePacket extends Packet {

	private final String deviceName;

	public DeviceNamePacket(BTLECharacteristic characteristic) {
		super(Type.DeviceNamePacket);

		deviceName = characteristic.getValueString().trim();
	}

	public String getDeviceName() {
		return deviceName;
	}

	@Override
	public String toString() {
		return "DeviceNamePacket [deviceName=" + deviceName + "]";
	}

}
