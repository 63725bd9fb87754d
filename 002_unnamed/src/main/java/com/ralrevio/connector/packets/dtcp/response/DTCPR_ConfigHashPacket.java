/*
 * Config-hash response that keeps only the response code picked by DTCPR_Packet.create; the
 * payload bytes passed in are never read.
 */
package com.ralrevio.connector.packets.dtcp.response;

public class DTCPR_ConfigHashPacket extends DTCPR_Packet {

	public DTCPR_ConfigHashPacket(byte[] pData, ResponseCode rspCode) {
		super(Type.DTCPR_ConfigHashPacket, rspCode);
	}

	@Override
	public String toString() {
		return "DTCPR_ConfigHashPacket [getRspCode()=" + getRspCode() + "]";
	}

}
