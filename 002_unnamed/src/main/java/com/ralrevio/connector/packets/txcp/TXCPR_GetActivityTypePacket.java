/*
 * Builds the request for the sensor's current activity type and decodes the response; the request
 * is the bare op code and the response carries one type byte.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.ActivityType;

public class TXCPR_GetActivityTypePacket extends TXCPR_Packet {
	
	private final ActivityType activityType;
	
	public TXCPR_GetActivityTypePacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetActivityTypePacket, rspCode);
		// The type byte is decoded regardless of the response code, so it is expected even in a
		// failed response.
		activityType = ActivityType.fromCodeOrThrow(decoder.uint8());
	}

	public ActivityType getActivityType() {
		return activityType;
	}

	@Override
	public String toString() {
		return "TXCPR_GetActivityTypePacket [activityType=" + activityType
				+ ", getRspCode()=" + getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return TXCP_OpCode.GetActivityType.getCode(); // [ op code ] - byte
	}

}
