/*
 * Packet response holding one sequence number, decoded from the first byte of its data by
 * Convert.decode1Byte; an empty array throws ArrayIndexOutOfBoundsException.
 */
package com.ralrevio.connector.packets.dtcp;

import com.ralrevio.connector.util.Convert;

public class DTCP_PacketResponsePacket extends DTCP_Packet {

	private final int	sequence; // The data packet sequence number

	public DTCP_PacketResponsePacket(byte[] pData) {
		super(Type.DTCP_PacketResponsePacket);
		sequence = Convert.decode1Byte(pData[0]);
	}

	public int getSequence() {
		return sequence;
	}

	@Override
	public String toString() {
		return "DTCP_PacketResponsePacket [sequence=" + sequence + "]";
	}

}
