/*
 * Holds the reply code for a trainer test operation. The request is only the op code, so
 * encodeRequest returns a single byte rather than an array.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;

/**
 * Response to a TEST_OP request.
 */
public class CPMCPWR_TestOpPacket extends CPMCPWR_Packet {

	public CPMCPWR_TestOpPacket(CPMCPWR_RspCode responseCode) {
		super(Type.CPMCPWR_TestOpPacket, responseCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_TestOpPacket [" + getRspCode() + "]";
	}

	public static byte encodeRequest() {
		return CPMCPW_Packet.CPMCPW_OpCode.TRAINER_TEST_OP.getCode();
	}

}
