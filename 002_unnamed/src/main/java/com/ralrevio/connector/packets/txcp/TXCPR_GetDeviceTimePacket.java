/*
 * Builds the request for the sensor clock and decodes the response; a successful response carries
 * the time as a uint32 count of seconds since the reference date.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.TimeInstant;

public class TXCPR_GetDeviceTimePacket extends TXCPR_Packet {
	
	private final TimeInstant deviceTime;
	
	public TXCPR_GetDeviceTimePacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetDeviceTimePacket, rspCode);
		
		if (success()) {
			deviceTime = TimeInstant.fromSecondsSinceRef(decoder.uint32()); // [ device time ] - LEuint32
		} else {
			// Non-success responses carry no time, so getDeviceTime returns null and callers must
			// check success() or null before using it.
			deviceTime = null;
		}
	}

	public TimeInstant getDeviceTime() {
		return deviceTime;
	}

	@Override
	public String toString() {
		return "TXCPR_GetDeviceTimePacket [deviceTime=" + deviceTime
				+ ", getRspCode()=" + getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return TXCP_OpCode.GetDeviceTime.getCode(); // [ op code ] - byte
	}

}
