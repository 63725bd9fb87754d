/*
 * Packet response from the firmware channel keeping only a sequence number, the raw signed byte at
 * offset 0; an empty array throws ArrayIndexOutOfBoundsException.
 */
package com.ralrevio.connector.packets.firmware;

public class FCP_PacketResponsePacket extends FCP_Packet {

	protected static final byte	WF_WFCP_RESPONSE_SEQUENCE_OFFSET	= 0;

	private final byte			sequence;

	public FCP_PacketResponsePacket(byte[] pData) {
		super(Type.FCP_PacketResponsePacket);
		this.sequence = pData[WF_WFCP_RESPONSE_SEQUENCE_OFFSET];
	}

	public byte getSequence() {
		return sequence;
	}

	@Override
	public String toString() {
		return "FCP_PacketResponsePacket [sequence=" + sequence + "]";
	}

}
