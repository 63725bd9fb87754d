/*
 * Decodes one chunk of streamed summaries: a one-byte sequence number, then optional raw bytes
 * that make up the rest of the event.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

import java.util.Arrays;

/**
 * Asynchronous Events
 * 
 * <p>Event - sent asynchronously from Sensor to Android
 * 
 * <p>[ {@link TXCP_EventCode} ]
 */
public class TXCPE_SummariesPartPacket extends TXCPE_Packet {
	
	private final int sequenceNumber;
	private final byte[] data;
	
	public TXCPE_SummariesPartPacket(Decoder decoder) {
		super(Type.TXCPE_SummariesPartPacket);
		
		sequenceNumber = decoder.uint8();
		
		// An event carrying only the sequence number leaves data null, not an empty array, so
		// getData may return null.
		if (decoder.remaining() > 0) {
			data = decoder.copyRemaining();
		} else {
			data = null;
		}
	}
	
	public int getSequenceNumber() {
		return sequenceNumber;
	}
	
	public byte[] getData() {
		return data;
	}
	
	@Override
	public String toString() {
		return "TXCPE_SummariesPartPacket [sequenceNumber=" + sequenceNumber
				+ ", data=" + Arrays.toString(data) + "]";
	}
	
}
