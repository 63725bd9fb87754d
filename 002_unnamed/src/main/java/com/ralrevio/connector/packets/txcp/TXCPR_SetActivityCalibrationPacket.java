/*
 * Decodes the response to a set-activity-calibration command and builds its request. The response
 * echoes an activity type byte and a part number after the response code. The request is the
 * opcode, the activity type code, a part byte, then 1 to 15 calibration bytes.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.ActivityType;

/**
 * Structure of a SET_ACTIVITY_CALIBRATION Response Packet
 */
public class TXCPR_SetActivityCalibrationPacket extends TXCPR_Packet {

    private final ActivityType activityType;

    private final int part;

    public TXCPR_SetActivityCalibrationPacket(TXCP_RspCode rspCode, Decoder decoder) {
        super(Type.TXCPR_SetActivityCalibrationPacket, rspCode);

        // The type byte comes before the part byte in the response.
        activityType = ActivityType.fromCodeOrThrow(decoder.uint8());
        part = decoder.uint8();
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public int getPart() {
        return part;
    }

    @Override
    public String toString() {
        return "TXCPR_SetActivityCalibrationPacket [activityType=" + activityType + ", part=" + part + ", getRspCode()="
                + getRspCode() + "]";
    }

    public static byte[] encodeRequest(ActivityType activityType, int part, byte[] calibrationData) {
        // Empty or over-15-byte data is rejected before any array is built, and a null array fails
        // here with NullPointerException.
        if (calibrationData.length < 1 || calibrationData.length > 15) {
            throw new IllegalArgumentException(
                    "TXCPR_SetActivityCalibrationPacket.encodeRequest() data must be between 1-15 bytes long (inclusive)");
        }

        // One byte each for opcode, activity type and part, then the data; e.g. 15 data bytes give
        // an 18-byte request.
        byte[] request = new byte[2 + 1 + calibrationData.length];

        int byteNum = 0;
        request[byteNum++] = TXCP_OpCode.SetActivityCalibration.getCode();
        request[byteNum++] = activityType.getCode();
        // Only the low 8 bits of part are sent, so 256 goes out as 0.
        request[byteNum++] = (byte) part;

        for (byte b : calibrationData) {
            request[byteNum++] = b;
        }

        return request;
    }
}
