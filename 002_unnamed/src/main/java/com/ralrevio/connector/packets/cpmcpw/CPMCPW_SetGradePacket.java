/*
 * Request-side packet for the set-grade op code; the payload bytes are accepted but never read.
 */
package com.ralrevio.connector.packets.cpmcpw;

import com.ralrevio.connector.packets.Packet;

public class CPMCPW_SetGradePacket extends CPMCPW_Packet {
	
	public CPMCPW_SetGradePacket(byte[] pData) { 
		super(Packet.Type.CPMCPW_SetGradePacket);
	}
	
	@Override
	public String toString() {
		return "CPMCPW_SetGradePacket" +" []";
	}
}
