/*
 * Response to a VALIDATE_FIRMWARE request, holding only the response code parsed from byte 1.
 * encodeRequest yields that op code byte for the request.
 */
package com.ralrevio.connector.packets.dfu.response;

import com.ralrevio.connector.packets.dfu.DFUCP_Packet;

public class DFUCPR_ValidateFirmwarePacket extends DFUCPR_Packet {

    public DFUCPR_ValidateFirmwarePacket(byte[] pData) {
        super(Type.DFUCPR_ValidateFirmwarePacket, pData);
    }

    @Override
    public String toString() {
        return "DFUCPR_ValidateFirmwarePacket [getRspCode()=" + getRspCode() + "]";
    }

    public static byte encodeRequest() {
        return DFUCP_Packet.DFUCP_OpCode.VALIDATE_FIRMWARE.getCode();
    }

}
