/*
 * Builds the request for the current summary and decodes the response; a successful response holds
 * a format byte and, if more bytes follow, a summary parsed according to that format.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

public class TXCPR_GetCurrentSummaryPacket extends TXCPR_Packet {
	
	private final int format;
	private final TXCP_Summary summary;
	
	public TXCPR_GetCurrentSummaryPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetCurrentSummaryPacket, rspCode);
		
		if (success()) {
			format = decoder.uint8();
			
			// A success response may end after the format byte; summary is then null, so callers
			// must null-check it even when success() is true.
			if (decoder.remaining() > 0) {
				summary = TXCP_Summary.decodeCurrentSessionInfo(format, decoder);
			} else {
				summary = null;
			}
		} else {
			// -1 marks a missing format, since a decoded byte is never negative.
			format = -1;			
			summary = null;
		}
	}

	public int getFormat() {
		return format;
	}

	public TXCP_Summary getSummary() {
		return summary;
	}

	@Override
	public String toString() {
		return "TXCPR_GetCurrentSummaryPacket [format=" + format + ", summary="
				+ summary + ", getRspCode()=" + getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return TXCP_OpCode.GetCurrentSummary.getCode(); // [ op code ] - byte
	}

}
