/*
 * Response to a START_DFU request, holding only the response code. encodeRequest returns
 * START_DFU's op code byte for sending the request.
 */
package com.ralrevio.connector.packets.dfu.response;

import com.ralrevio.connector.packets.dfu.DFUCP_Packet;

public class DFUCPR_StartDfuPacket extends DFUCPR_Packet {

    public DFUCPR_StartDfuPacket(byte[] pData) {
        super(Type.DFUCPR_StartDfuPacket, pData);
    }

    @Override
    public String toString() {
        return "DFUCPR_StartDfuPacket [getRspCode()=" + getRspCode() + "]";
    }

    public static byte encodeRequest() {
        return DFUCP_Packet.DFUCP_OpCode.START_DFU.getCode();
    }

}
