/*
 * Response packet for the enable-ANT-radio op code, carrying only the response code, plus the
 * builder for its two-byte request of op code then 1 or 0.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

public class CPMCPWR_EnableAntRadioPacket extends CPMCPWR_Packet {
	
	public CPMCPWR_EnableAntRadioPacket(CPMCPWR_RspCode mRspCode) { 
		super(Type.CPMCPWR_EnableAntRadioPacket, mRspCode);
	}
	
	@Override
	public String toString() {
		return "CPMCPWR_EnableAntRadioPacket" +" [getRspCode()=" + getRspCode() + "]";
	}
	
	public static byte[] encodeRequest(boolean enable) {
		CPMCPW_OpCode op = CPMCPW_OpCode.ENABLE_ANT_RADIO;
		return new byte[] {op.getCode(), (byte) (enable ? 1 : 0) };
	}
}
