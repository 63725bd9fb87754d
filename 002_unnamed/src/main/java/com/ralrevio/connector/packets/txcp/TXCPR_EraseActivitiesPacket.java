/*
 * Response to an erase request carrying only the response code; its constructor reads nothing from
 * the decoder.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

public class TXCPR_EraseActivitiesPacket extends TXCPR_Packet {
	
	public TXCPR_EraseActivitiesPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_EraseActivitiesPacket, rspCode);
	}
	
	/**
	 * The request is a single byte, the op code, with no parameters.
	 */
	public static byte encodeRequest() {
		return TXCP_OpCode.EraseActivities.getCode(); // [ op code ] - byte		
	}

	@Override
	public String toString() {
		return "TXCPR_EraseActivitiesPacket [getRspCode()=" + getRspCode() + "]";
	}

}
