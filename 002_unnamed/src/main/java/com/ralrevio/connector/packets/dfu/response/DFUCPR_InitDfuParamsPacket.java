/*
 * Response to an INIT_DFU_PARAMS request, carrying only the response code parsed by DFUCPR_Packet.
 * encodeRequest returns that op code byte for sending the request.
 */
package com.ralrevio.connector.packets.dfu.response;

import com.ralrevio.connector.packets.dfu.DFUCP_Packet;

public class DFUCPR_InitDfuParamsPacket extends DFUCPR_Packet {

    public DFUCPR_InitDfuParamsPacket(byte[] pData) {
        super(Type.DFUCPR_InitDfuParamsPacket, pData);
    }

    @Override
    public String toString() {
        return "DFUCPR_InitDfuParamsPacket [getRspCode()=" + getRspCode() + "]";
    }

    public static byte encodeRequest() {
        return DFUCP_Packet.DFUCP_OpCode.INIT_DFU_PARAMS.getCode();
    }

}
