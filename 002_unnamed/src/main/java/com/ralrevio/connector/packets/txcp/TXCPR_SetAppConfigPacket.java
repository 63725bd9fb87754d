/*
 * Decodes the response to a set-app-config command, which echoes a part number, and builds the
 * request that writes one part of the config. The request is the opcode, a part byte, then 1 to 16
 * data bytes.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

/**
 * Structure of a SET_APP_CONFIG Response Packet
 */
public class TXCPR_SetAppConfigPacket extends TXCPR_Packet {

    private final int part;

    public TXCPR_SetAppConfigPacket(TXCP_RspCode rspCode, Decoder decoder) {
        super(Type.TXCPR_SetAppConfigPacket, rspCode);

        part = decoder.uint8();
    }

    public int getPart() {
        return part;
    }

    @Override
    public String toString() {
        return "TXCPR_SetAppConfigPacket [part=" + part + ", getRspCode()=" + getRspCode() + "]";
    }

    public static byte[] encodeRequest(int part, byte[] configData) {
        // Empty or over-16-byte data is rejected; a full 16-byte payload gives an 18-byte request.
        if (configData.length < 1 || configData.length > 16) {
            throw new IllegalArgumentException(
                    "TXCPR_SetAppConfigPacket.encodeRequest() data must be between 1-16 bytes long (inclusive)");
        }

        byte[] request = new byte[1 + 1 + configData.length];

        int byteNum = 0;
        request[byteNum++] = TXCP_OpCode.SetAppConfig.getCode();
        // Part is truncated to its low 8 bits.
        request[byteNum++] = (byte) part;

        for (byte b : configData) {
            request[byteNum++] = b;
        }

        return request;
    }

}
