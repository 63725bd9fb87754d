/*
 * Builds the request for a dump of the sensor's storage and decodes the response; success reports
 * the dump length in bytes as a uint32.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

public class TXCPR_GetDumpPacket extends TXCPR_Packet {
	
	private final long dumpSizeBytes;
	
	public TXCPR_GetDumpPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetDumpPacket, rspCode);

		if (success()) {
			dumpSizeBytes = decoder.uint32();
		} else {
			// -1 signals no size, a value a decoded uint32 can never take.
			dumpSizeBytes = -1;
		}
	}

	public long getDumpSizeBytes() {
		return dumpSizeBytes;
	}
	
	@Override
	public String toString() {
		return "TXCPR_DumpAllStoragePacket [dumpSizeBytes=" + dumpSizeBytes
				+ ", getRspCode()=" + getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return TXCP_OpCode.GetDump.getCode(); // [ op code ] - byte
	}

}
