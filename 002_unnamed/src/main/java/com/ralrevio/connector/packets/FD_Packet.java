/*
 * Keeps a private copy of a characteristic's bytes and hands out a fresh copy on each getData
 * call, so callers cannot change the stored array.
 */
package com.ralrevio.connector.packets;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;

import java.util.Arrays;

public class FD_Packet extends Packet {

	private final byte[] data;

	public FD_Packet(BTLECharacteristic characteristic) {
		super(Packet.Type.FD_Packet);
		byte[] raw = characteristic.getValue();
		data = Arrays.copyOf(raw, raw.length);
	}

	public byte[] getData() {
		return Arrays.copyOf(data, data.length);
	}

	@Override
	public String toString() {
		return "FD_Packet [data=" + Arrays.toString(data) + "]";
	}

}
