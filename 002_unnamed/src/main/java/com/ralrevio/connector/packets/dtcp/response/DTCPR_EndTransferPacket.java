/*
 * End-transfer response holding only its response code, plus a static encoder for the request that
 * ends a transfer.
 */
package com.ralrevio.connector.packets.dtcp.response;

public class DTCPR_EndTransferPacket extends DTCPR_Packet {

	public DTCPR_EndTransferPacket(byte[] pData, ResponseCode rspCode) {
		super(Type.DTCPR_EndTransferPacket, rspCode);
	}

	@Override
	public String toString() {
		return "DTCPR_EndTransferPacket [getRspCode()=" + getRspCode() + "]";
	}

	/**
	 * Builds three bytes: op code 0x07, then the low and high byte of crc, so crc 0x1234 gives 07
	 * 34 12; bits above the low 16 are dropped.
	 */
	public static byte[] encodeRequest(int crc) {
		byte[] ret = new byte[3];
		ret[0] = DTCP_OpCode.END_TRANSFER.getCode();
		ret[1] = (byte) crc;
		ret[2] = (byte) (crc >> 8);
		return ret;
	}
}
