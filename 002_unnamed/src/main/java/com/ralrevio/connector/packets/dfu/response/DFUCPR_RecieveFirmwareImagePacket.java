/*
 * Response to a RECEIVE_FIRMWARE_IMAGE request, with no params beyond the response code.
 * encodeRequest gives that op code byte for building the request.
 */
package com.ralrevio.connector.packets.dfu.response;

import com.ralrevio.connector.packets.dfu.DFUCP_Packet;

public class DFUCPR_RecieveFirmwareImagePacket extends DFUCPR_Packet {

    public DFUCPR_RecieveFirmwareImagePacket(byte[] pData) {
        super(Type.DFUCPR_RecieveFirmwareImagePacket, pData);
    }

    @Override
    public String toString() {
        return "DFUCPR_RecieveFirmwareImagePacket [getRspCode()=" + getRspCode() + "]";
    }

    public static byte encodeRequest() {
        return DFUCP_Packet.DFUCP_OpCode.RECEIVE_FIRMWARE_IMAGE.getCode();
    }

}
