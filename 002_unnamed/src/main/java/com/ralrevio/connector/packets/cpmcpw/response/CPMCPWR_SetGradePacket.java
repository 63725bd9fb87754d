/*
 * Response packet and request encoder for setting the grade.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetGradePacket extends CPMCPWR_Packet {
	
	public CPMCPWR_SetGradePacket(CPMCPWR_RspCode mRspCode) { 
		super(Type.CPMCPWR_SetGradePacket, mRspCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetGradePacket" +" [" + getRspCode() + "]";
	}

	public static byte[] encodeRequest(float gradePercent) {
		// Maps the grade linearly with 0 at the midpoint. 0 gives 32768 (bytes 0x00, 0x80), and
		// 0.05 gives 34406.4, truncated to 34406 (bytes 0x66, 0x86).
		int operand = WFUtility.USHORT((int) (((1 + gradePercent) * Math.pow(2, 16))/2));
		return new byte[]{CPMCPW_OpCode.TRAINER_SET_GRADE.getCode(), (byte) operand, (byte) (operand >> 8)};
	}
}
