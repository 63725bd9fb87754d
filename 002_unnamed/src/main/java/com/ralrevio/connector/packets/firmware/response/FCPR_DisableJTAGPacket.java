/*
 * Wraps the disable-JTAG reply; the base class decodes its response code and nothing else is read.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;

public class FCPR_DisableJTAGPacket extends FCPR_Packet {

	public FCPR_DisableJTAGPacket(byte[] bytes) {
		super(Packet.Type.FCPR_DisableJTAGPacket, bytes);
	}
	
	@Override
	public String toString() {
		return "FCPR_DisableJTAGPacket [successfull()=" + successfull() + "]";
	}
}
