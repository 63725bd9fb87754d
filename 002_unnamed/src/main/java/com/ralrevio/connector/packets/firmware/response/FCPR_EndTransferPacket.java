/*
 * Wraps the end-transfer reply; only the response code at byte 1 is decoded, and toString reports
 * that code in full.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;

public class FCPR_EndTransferPacket extends FCPR_Packet {

	public FCPR_EndTransferPacket(byte[] bytes) {
		super(Packet.Type.FCPR_EndTransferPacket, bytes);
	}
	
	@Override
    public String toString() {
        return "FCPR_EndTransferPacket [getRspCode()=" + getRspCode() + "]";
    }
}
