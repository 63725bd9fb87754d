package com.ralrevio.connector.packets.cpmcpw;

import com.ralrevio.connector.packets.Packet;

/**
 * Built for the TRAINER_SET_CRR_ROLLING_RESISTANCE_COEF op code; the payload is accepted but not read.
 */
public class CPMCPW_SetRollingResistancePacket extends CPMCPW_Packet {
	
	public CPMCPW_SetRollingResistancePacket(byte[] pData) { 
		super(Packet.Type.CPMCPW_SetRollingResistancePacket);
	}
	
	@Override
	public String toString() {
		return "CPMCPW_SetRollingResistancePacket" +" []";
	}
}
