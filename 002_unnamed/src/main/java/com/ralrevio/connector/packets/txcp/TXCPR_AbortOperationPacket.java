/*
 * Response to an abort request carrying only the response code; its constructor reads nothing from
 * the decoder.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

public class TXCPR_AbortOperationPacket extends TXCPR_Packet {
	
	protected TXCPR_AbortOperationPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_AbortOperationPacket, rspCode);
	}
	
	/**
	 * The request is a single byte, the op code, with no parameters.
	 */
	public static byte encodeRequest() {
		return TXCP_OpCode.AbortOperation.getCode(); // [ op code ] - byte
	}

	@Override
	public String toString() {
		return "TXCPR_AbortOperationPacket [getRspCode()=" + getRspCode() + "]";
	}

}
