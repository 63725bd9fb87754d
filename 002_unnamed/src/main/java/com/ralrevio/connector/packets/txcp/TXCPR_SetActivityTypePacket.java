/*
 * Decodes the response to a set-activity-type command and builds its two-byte request of opcode
 * plus activity type code. The response holds two type codes after the response code, the
 * requested type followed by the actual type, so a caller can compare the two.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.ActivityType;

/**
 * Structure of a SET_ACTIVITY_TYPE Response Packet
 */
public class TXCPR_SetActivityTypePacket extends TXCPR_Packet {

    private final ActivityType requestedActivityType;

    private final ActivityType actualActivityType;

    public TXCPR_SetActivityTypePacket(TXCP_RspCode rspCode, Decoder decoder) {
        super(Type.TXCPR_SetActivityTypePacket, rspCode);

        // Order matters: the first byte read is the requested type and the second is the actual
        // type.
        requestedActivityType = ActivityType.fromCodeOrThrow(decoder.uint8());
        actualActivityType = ActivityType.fromCodeOrThrow(decoder.uint8());
    }

    public ActivityType getRequestedActivityType() {
        return requestedActivityType;
    }

    public ActivityType getActualActivityType() {
        return actualActivityType;
    }

    @Override
    public String toString() {
        return "TXCPR_SetActivityTypePacket [requestedActivityType=" + requestedActivityType
                + ", actualActivityType=" + actualActivityType + ", getRspCode()=" + getRspCode() + "]";
    }

    public static byte[] encodeRequest(ActivityType activityType) {
        return new byte[] { TXCP_OpCode.SetActivityType.getCode(), activityType.getCode() };
    }
}
