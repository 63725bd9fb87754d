/*
 * Response packet and request encoder for resistance mode.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetResistanceModePacket extends CPMCPWR_Packet {
	
	public CPMCPWR_SetResistanceModePacket(CPMCPWR_RspCode mRspCode) { 
		super(Type.CPMCPWR_SetResistanceModePacket, mRspCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetResistanceModePacket" +" [" + getRspCode() + "]";
	}
	
	public static byte[] encodeRequest(float resistance) {
		// Resistance is inverted and scaled by 0x3FFF. 0 gives 0x3FFF (bytes 0xFF, 0x3F), 1 gives
		// 0, and 0.5 gives 8191.5, truncated to 8191.
		float power = 1 - resistance;
		int operand = WFUtility.USHORT((int) (power * 0x3FFF));
		return new byte[]{CPMCPW_OpCode.TRAINER_SET_RESISTANCE_MODE.getCode(), (byte) operand, (byte) (operand >> 8)};
	}
}
