package com.ralrevio.connector.packets;

import com.ralrevio.common.codecs.Decode;

/**
 * Heart rate measurement: a flags byte, then the heart rate as uint8, or as uint16 when flag bit 0
 * is set.
 */
public class HRM_Packet extends Packet {

	private final int heartrate;

	public HRM_Packet(int heartrate, long receptionTimeMsSinceRef) {
		super(Type.HRM_Packet, receptionTimeMsSinceRef);
		this.heartrate = heartrate;
	}

	public HRM_Packet(byte[] data) {
		super(Type.HRM_Packet);
		int flags = Decode.uint8(data[0]);
		if ((flags & Decode.BIT0) > 0) {
			heartrate = Decode.uint16(data[1], data[2]);
		} else {
			heartrate = Decode.uint8(data[1]);
		}
	}

	public int getHeartrate() {
		return heartrate;
	}

	@Override
	public String toString() {
		return "HRM_Packet [heartrate=" + heartrate + "]";
	}
}
