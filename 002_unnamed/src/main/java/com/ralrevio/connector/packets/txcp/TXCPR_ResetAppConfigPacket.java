/*
 * Models the response to a reset-app-config command, which carries nothing beyond its response
 * code, and builds the matching request, a single opcode byte with no arguments.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

/**
 * Structure of a RESET_APP_CONFIG Response Packet
 */
public class TXCPR_ResetAppConfigPacket extends TXCPR_Packet {

    public TXCPR_ResetAppConfigPacket(TXCP_RspCode rspCode, Decoder decoder) {
        super(Type.TXCPR_ResetAppConfigPacket, rspCode);
    }

    @Override
    public String toString() {
        return "TXCPR_ResetAppConfigPacket [getRspCode()=" + getRspCode() + "]";
    }

    public static byte encodeRequest() {
        return TXCP_OpCode.ResetAppConfig.getCode();
    }

}
