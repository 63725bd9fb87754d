/*
 * Decodes the event sent when an activity starts: a one-byte format, then a summary whose layout
 * TXCP_Summary chooses from that format.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

public class TXCPE_ActivityStartedPacket extends TXCPE_Packet {
	
	private final int format;
	private final TXCP_Summary summary;
	
	public TXCPE_ActivityStartedPacket(Decoder decoder) {
		super(Type.TXCPE_ActivityStartedPacket);

		format = decoder.uint8();
		// Format must be read first because it selects how the summary bytes are parsed; unlike
		// the current-summary response, no remaining-bytes check is made here.
		summary = TXCP_Summary.decodeCurrentSessionInfo(format, decoder);
	}

	public int getFormat() {
		return format;
	}

	public TXCP_Summary getSummary() {
		return summary;
	}
	
	@Override
	public String toString() {
		return "TXCPE_ActivityStartedPacket [format=" + format + ", summary=" + summary + "]";
	}
	
}
