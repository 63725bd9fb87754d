/*
 * Builds the request to reset one activity type's calibration and decodes the response; the
 * request is the op code plus the type code, and the response echoes the type.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.ActivityType;

public class TXCPR_ResetActivityCalibrationPacket extends TXCPR_Packet {
	
	private final ActivityType activityType;
	
	public TXCPR_ResetActivityCalibrationPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_ResetActivityCalibrationPacket, rspCode);
		// The echoed type is decoded even when the response code is not Success.
		activityType = ActivityType.fromCodeOrThrow(decoder.uint8());
	}

	public ActivityType getActivityType() {
		return activityType;
	}

	@Override
	public String toString() {
		return "TXCPR_ResetActivityCalibrationPacket [activityType="
				+ activityType + ", getRspCode()=" + getRspCode() + "]";
	}
	
	/**
	 * Exactly two bytes: the op code, then the type's one-byte code.
	 */
	public static byte[] encodeRequest(ActivityType activityType) {
		return new byte[] {
				TXCP_OpCode.ResetActivityCalibration.getCode(), // [ op code ] - byte
				activityType.getCode(), // [ activity type ] - byte (ActivityType)
				};
	}
	
}
