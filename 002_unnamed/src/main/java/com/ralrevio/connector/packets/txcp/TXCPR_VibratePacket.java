package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

/**
 * Structure of a VIBRATE Response Packet
 */
public class TXCPR_VibratePacket extends TXCPR_Packet {

    public TXCPR_VibratePacket(TXCP_RspCode rspCode, Decoder decoder) {
        super(Type.TXCPR_VibratePacket, rspCode);
    }

    @Override
    public String toString() {
        return "TXCPR_VibratePacket [getRspCode()=" + getRspCode() + "]";
    }

    /**
     * Even-indexed pattern values go to bytes 1 to 9 and odd-indexed ones to bytes 11 to 19; unset
     * slots stay zero.
     */
    public static byte[] encodeRequest(int... vibrationPattern) {
        byte[] request = new byte[1 + 1 + 9 + 9];

        int byteNum = 0;
        request[byteNum++] = TXCP_OpCode.Vibrate.getCode();

        // A pattern longer than the buffer makes the write fail; the exception is swallowed and
        // the entries already written are kept.
        try {
            for (int i = 0; i < vibrationPattern.length; i++) {
                byte p = (byte) vibrationPattern[i];
                if ((i % 2) == 0) {
                    request[1 + i / 2] = p;
                } else {
                    request[11 + i / 2] = p;
                }
            }
        } catch (Exception e) {
        }

        return request;
    }
}
