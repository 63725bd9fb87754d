/*
 * Holds the reply code for a standard-mode command and builds that two-byte command from a level.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;

public class CPMCPWR_SetStandardModePacket extends CPMCPWR_Packet {

	public CPMCPWR_SetStandardModePacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_SetStandardModePacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetStandardModePacket [" + getRspCode() + "]";
	}

	/**
	 * The byte cast keeps only the low eight bits of level, so 256 is sent as 0 and 257 as 1.
	 */
	public static byte[] encodeRequest(int level) {
		byte[] rspBytes = new byte[] { CPMCPW_Packet.CPMCPW_OpCode.TRAINER_SET_STANDARD_MODE.getCode(), (byte) level };
		return rspBytes;
	}

}
