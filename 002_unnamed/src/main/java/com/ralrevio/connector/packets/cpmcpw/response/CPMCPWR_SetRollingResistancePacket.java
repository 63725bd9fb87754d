/*
 * Response packet and request encoder for the rolling-resistance coefficient.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetRollingResistancePacket extends CPMCPWR_Packet {
	
	public CPMCPWR_SetRollingResistancePacket(CPMCPWR_RspCode mRspCode) { 
		super(Type.CPMCPWR_SetRollingResistancePacket, mRspCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetRollingResistancePacket" +" [" + getRspCode() + "]";
	}

	public static byte[] encodeRequest(float crr) {
		// The coefficient is scaled by 10000 and truncated, then sent low byte first: 0.005 gives
		// 50, bytes 0x32, 0x00.
		int operand = WFUtility.USHORT((int) (crr * 10000));
		return new byte[]{CPMCPW_OpCode.TRAINER_SET_CRR_ROLLING_RESISTANCE_COEF.getCode(), 
				(byte) operand, (byte) (operand >> 8)};
	}
}
