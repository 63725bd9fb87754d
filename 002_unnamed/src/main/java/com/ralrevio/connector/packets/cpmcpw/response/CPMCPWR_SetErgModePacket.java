/*
 * Response packet for the set-ERG-mode op code, plus the builder for its three-byte target-wattage
 * request.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

public class CPMCPWR_SetErgModePacket extends CPMCPWR_Packet {
	
	public CPMCPWR_SetErgModePacket(CPMCPWR_RspCode mRspCode) { 
		super(Type.CPMCPWR_SetErgModePacket, mRspCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_SetErgModePacket" +" [" + getRspCode() + "]";
	}
	
	public static byte[] encodeRequest(int targetWatts)   {
		final byte[] packet = new byte[3];
		packet[0] = CPMCPW_OpCode.TRAINER_SET_ERG_MODE.getCode();
		// Low byte first: 300 W becomes 0x2C, 0x01; other values keep only their low 16 bits.
		packet[1] = (byte) targetWatts;
		packet[2] = (byte) (targetWatts >> 8);
		return packet;
	}

}
