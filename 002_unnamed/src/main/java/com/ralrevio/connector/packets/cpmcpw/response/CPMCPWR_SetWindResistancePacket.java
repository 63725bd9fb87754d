/*
 * Holds the reply code for a wind-resistance coefficient command and builds that three-byte
 * command.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;
import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetWindResistancePacket extends CPMCPWR_Packet {

	public CPMCPWR_SetWindResistancePacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_SetWindResistancePacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetWindResistancePacket [" + getRspCode() + "]";
	}

	/**
	 * The coefficient is scaled by 1000 and truncated, so 0.5 becomes 500, sent as 0xF4 then 0x01,
	 * and digits past the third decimal are dropped.
	 */
	public static byte[] encodeRequest(float fC) {
		int c = WFUtility.USHORT((int) (fC * 1000));
		
		byte[] rspBytes = new byte[] { CPMCPW_Packet.CPMCPW_OpCode.TRAINER_SET_C.getCode(), (byte) c,
				(byte) (c >> 8) };
		return rspBytes;
	}

}
