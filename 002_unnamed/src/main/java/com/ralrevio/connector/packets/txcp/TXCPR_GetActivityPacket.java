/*
 * Builds the request for a stored activity, identified by its start time, and decodes the
 * response. The request is the op code plus that time as a little-endian uint32; the response
 * echoes the time and, on success, adds the format and size.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.connector.capabilities.ActivityDownload;

public class TXCPR_GetActivityPacket extends TXCPR_Packet {
	
	private final TimeInstant startTime;
	private final int format;
	private final long size;
	
	public TXCPR_GetActivityPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetActivityPacket, rspCode);
		
		// Start time is read whatever the response code, so a failed response still identifies the
		// activity.
		startTime = TimeInstant.fromSecondsSinceRef(decoder.uint32());
		
		if (success()) {
			format = decoder.uint8();
			size = decoder.uint32();
		} else {
			// -1 marks absent values, since a decoded uint8 or uint32 is never negative.
			format = -1;
			size = -1;
		}
	}

	public TimeInstant getStartTime() {
		return startTime;
	}

	public int getFormat() {
		return format;
	}

	public long getSize() {
		return size;
	}

	@Override
	public String toString() {
		return "TXCPR_GetActivityPacket [startTime=" + startTime + ", format="
				+ format + ", size=" + size + ", getRspCode()=" + getRspCode()
				+ "]";
	}
	
	public static byte[] encodeRequest(ActivityDownload.ActivitySummary activitySummary) {
		
		// Only the low 32 bits are sent, least significant byte first; for 0x01020304 seconds, the
		// bytes after the op code are 04 03 02 01.
		final long seconds = (long) activitySummary.getStartTime().asSecondsSinceRef();
		
		return new byte[] {
				TXCP_OpCode.GetActivity.getCode(), // [ op code ] - byte
				(byte) (seconds >> 0), // [ activity start time ] - LE uint32 as seconds since ref date
				(byte) (seconds >> 8),
				(byte) (seconds >> 16),
				(byte) (seconds >> 24),
				};
	}
	
}
