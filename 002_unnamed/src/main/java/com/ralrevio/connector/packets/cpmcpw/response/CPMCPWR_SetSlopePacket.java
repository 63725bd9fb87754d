/*
 * Holds the reply code for a set-slope command and builds that command: op code, a 16-bit
 * passcode, then the slope scaled by 1000, each value low byte first.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;
import com.ralrevio.connector.util.WFUtility;

public class CPMCPWR_SetSlopePacket extends CPMCPWR_Packet {

	public CPMCPWR_SetSlopePacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_SetSlopePacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetSlopePacket [" + getRspCode() + "]";
	}

	/**
	 * A slope of 2.5 becomes 2500, which is sent as 0xC4 then 0x09 after the passcode bytes.
	 */
	public static byte[] encodeRequest(float slope, int passcode) {
		int slopeX100 = WFUtility.USHORT((int) (slope * 1000));
		byte[] rspBytes = new byte[] { CPMCPW_Packet.CPMCPW_OpCode.SET_SLOPE.getCode(), (byte) passcode, (byte) (passcode >> 8),
				(byte) slopeX100, (byte) (slopeX100 >> 8) };
		return rspBytes;
	}

}
