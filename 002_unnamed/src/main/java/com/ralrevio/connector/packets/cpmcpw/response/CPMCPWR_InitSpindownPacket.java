/*
 * Response packet for the start-spindown op code, which carries only the response code.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

public class CPMCPWR_InitSpindownPacket extends CPMCPWR_Packet {
	
	public CPMCPWR_InitSpindownPacket(CPMCPWR_RspCode mRspCode) { 
		super(Type.CPMCPWR_InitSpindownPacket, mRspCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_InitSpindownPacket" +" [" + getRspCode() + "]";
	}
	
	/**
	 * Returns a bare byte, not an array: the whole request is just the op code.
	 */
	public static byte encodeRequest() { 
		CPMCPW_OpCode op = CPMCPW_OpCode.TRAINER_INIT_SPINDOWN;
		return op.getCode();
	}
}
