/*
 * Holds the reply code for a temporary-slope command and builds that command: op code, 16-bit
 * passcode, then the slope times 1000, low byte first.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;

public class CPMCPWR_SetTempSlopePacket extends CPMCPWR_Packet {

	public CPMCPWR_SetTempSlopePacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_SetTempSlopePacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetTempSlopePacket [" + getRspCode() + "]";
	}

	public static byte[] encodeRequest(float slope, int passcode) {
		// The product is computed in double and truncated; a negative slope such as -1.5 gives
		// -1500, sent as its two's-complement bytes 0x24 then 0xFA.
		int slopeX100 = (int) (slope * 1000.0);
		byte[] rspBytes = new byte[] { CPMCPW_Packet.CPMCPW_OpCode.SET_TEMP_SLOPE.getCode(), (byte) passcode,
				(byte) (passcode >> 8), (byte) slopeX100, (byte) (slopeX100 >> 8) };
		return rspBytes;
	}

}
