/*
 * Holds the reply code for a wheel-circumference command and builds that three-byte command from a
 * circumference in millimetres.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;
import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetWheelCircumferencePacket extends CPMCPWR_Packet {

	public CPMCPWR_SetWheelCircumferencePacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_SetWheelCircumferencePacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetWheelCircumferencePacket [" + getRspCode() + "]";
	}

	/**
	 * The millimetre value is scaled by 10 so one decimal place survives truncation; 2096.5 mm
	 * becomes 20965, sent as 0xE5 then 0x51.
	 */
	public static byte[] encodeRequest(float wheelCircumferenceMm) {
		int wheelCircumferenceMm10 = WFUtility.USHORT((int) (wheelCircumferenceMm * 10.0));
		
		byte[] rspBytes = new byte[] { CPMCPW_Packet.CPMCPW_OpCode.TRAINER_SET_WHEEL_CIRCUMFERENCE.getCode(), (byte) wheelCircumferenceMm10,
				(byte) (wheelCircumferenceMm10 >> 8) };
		return rspBytes;
	}

}
