/*
 * Decodes one chunk of a storage dump: a one-byte sequence number, 0 to 255, and every byte after
 * it as the chunk's data.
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
public class TXCPE_DumpPartPacket extends TXCPE_Packet {
	
	private final int sequenceNumber;
	private final byte[] data;
	
	public TXCPE_DumpPartPacket(Decoder decoder) {
		super(Type.TXCPE_DumpPartPacket);
		
		sequenceNumber = decoder.uint8();
		
		// There is no remaining-bytes check, unlike the activity and summaries parts, so an event
		// holding only a sequence number yields whatever copyRemaining returns for an empty tail,
		// not null.
		data = decoder.copyRemaining();
	}
	
	public int getSequenceNumber() {
		return sequenceNumber;
	}
	
	public byte[] getData() {
		return data;
	}
	
	@Override
	public String toString() {
		return "TXCPE_DumpPartPacket [sequenceNumber=" + sequenceNumber + ", data=" + Arrays.toString(data) + "]";
	}
	
}
