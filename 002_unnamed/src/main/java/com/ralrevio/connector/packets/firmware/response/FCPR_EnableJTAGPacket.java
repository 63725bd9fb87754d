/*
 * Wraps the enable-JTAG reply; the base class reads its response code and nothing else is decoded.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;

public class FCPR_EnableJTAGPacket extends FCPR_Packet {

	public FCPR_EnableJTAGPacket(byte[] bytes) {
		super(Packet.Type.FCPR_EnableJTAGPacket, bytes);
	}
	
	@Override
	public String toString() {
		return "FCPR_EnableJTAGPacket [successfull()=" + successfull() + "]";
	}
}
