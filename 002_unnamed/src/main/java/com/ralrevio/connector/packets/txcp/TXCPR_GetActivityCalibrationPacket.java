/*
 * Builds the request for one part of an activity type's calibration data and decodes the response.
 * encodeRequest makes a three-byte request; the response echoes type and part, then carries the
 * data when successful.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.ActivityType;

import java.util.Arrays;

public class TXCPR_GetActivityCalibrationPacket extends TXCPR_Packet {
	
	private final ActivityType activityType;
	private final int part;
	private final byte[] data;
	
	public TXCPR_GetActivityCalibrationPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetActivityCalibrationPacket, rspCode);

		// Type and part are read before the success check, so they are decoded from failure
		// responses as well.
		activityType = ActivityType.fromCodeOrThrow(decoder.uint8());
		part = decoder.uint8();

		// On success every remaining byte is calibration data; on failure data is null.
		if (success()) {
			data = decoder.copyRemaining();
		} else {
			data = null;
		}
	}

	public ActivityType getActivityType() {
		return activityType;
	}

	public int getPart() {
		return part;
	}

	public byte[] getData() {
		return data;
	}

	@Override
	public String toString() {
		return "TXCPR_GetActivityCalibrationPacket [activityType="
				+ activityType + ", part=" + part + ", data="
				+ Arrays.toString(data) + ", getRspCode()=" + getRspCode()
				+ "]";
	}
	
	/**
	 * part is cast to a byte, so only values 0 to 255 are sent intact; 256 would be sent as 0.
	 */
	public static byte[] encodeRequest(ActivityType activityType, int part) {
		return new byte[] {
				TXCP_OpCode.GetActivityCalibration.getCode(), // [ op code ] - byte
				activityType.getCode(), // [ activity type ] - byte (ActivityType)
				(byte) part, // [ part ] - byte
				};
	}
	
}
