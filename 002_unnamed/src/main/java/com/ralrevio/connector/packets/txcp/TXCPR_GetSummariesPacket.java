/*
 * Builds the request for listing stored summaries and decodes the response; success reports a
 * format byte and a uint16 count of summaries.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

public class TXCPR_GetSummariesPacket extends TXCPR_Packet {
	
	private final int format;
	private final int summaryCount;
	
	public TXCPR_GetSummariesPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetSummariesPacket, rspCode);
		
		if (success()) {
			format = decoder.uint8();
			summaryCount = decoder.uint16();
		} else {
			format = -1;
			// Both fields hold -1 when the request failed, which keeps that case apart from a real
			// count of 0 in a successful response.
			summaryCount = -1;			
		}
	}

	public int getFormat() {
		return format;
	}

	public int getSummaryCount() {
		return summaryCount;
	}

	@Override
	public String toString() {
		return "TXCPR_GetSummariesPacket [format=" + format
				+ ", summaryCount=" + summaryCount + ", getRspCode()="
				+ getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return TXCP_OpCode.GetSummaries.getCode(); // [ op code ] - byte
	}
	
}
