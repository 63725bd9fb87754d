/*
 * Decodes a spindown result notification from a fixed layout starting at byte 0 and offers it
 * through the trainer's spindown result interface. All three fields are read once in the
 * constructor and never change afterwards.
 */
package com.ralrevio.connector.packets.cpmcpw;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.capabilities.BikeTrainer;
import com.ralrevio.connector.packets.Packet;

/**
 * Result of a trainer spindown: time in seconds and temperature (little-endian floats), then the
 * offset (uint16).
 */
public class CPMCPW_SpindownResultPacket extends CPMCPW_Packet implements BikeTrainer.SpinDownResult {

	private final float time;
	private final float temp;
	private final int offset;

	/**
	 * Needs at least 10 bytes, or an ArrayIndexOutOfBoundsException is thrown; unlike the response
	 * packets, no leading bytes are skipped.
	 */
	public CPMCPW_SpindownResultPacket(byte[] pData) {
		super(Packet.Type.CPMCPW_SpindownResultPacket);
		time = Decode.float4(pData[0], pData[1], pData[2], pData[3]);
		temp = Decode.float4(pData[4], pData[5], pData[6], pData[7]);
		offset = Decode.uint16(pData[8], pData[9]);
	}

	@Override
	public float getTime() {
		return time;
	}

	@Override
	public float getTemp() {
		return temp;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public String toString() {
		return "CPMCPW_SpindownResultPacket [time=" + time + ", temp=" + temp + ", offset=" + offset + "]";
	}
}
