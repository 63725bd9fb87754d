/*
 * Models the payload-free response to a set-device-time command and encodes the request carrying
 * the time as seconds since the TimeInstant reference.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Structure of a SET_DEVICE_TIME Response Packet
 */
public class TXCPR_SetDeviceTimePacket extends TXCPR_Packet {

    public TXCPR_SetDeviceTimePacket(TXCP_RspCode rspCode, Decoder decoder) {
        super(Type.TXCPR_SetDeviceTimePacket, rspCode);
    }

    public static byte[] encodeRequest(TimeInstant time) {
        // Any fraction of a second is dropped, and only the low 32 bits are sent.
        long epoch = (long) time.asSecondsSinceRef();

        byte[] request = new byte[10];

        int byteNum = 0;
        request[byteNum++] = TXCP_OpCode.SetDeviceTime.getCode();

        // Little-endian, low byte first; e.g. 0x01020304 goes out as 04 03 02 01, and bytes 5 to 9
        // of the array stay zero.
        request[byteNum++] = (byte) epoch;
        request[byteNum++] = (byte) (epoch >> 8);
        request[byteNum++] = (byte) (epoch >> 16);
        request[byteNum++] = (byte) (epoch >> 24);

        return request;
    }

    @Override
    public String toString() {
        return "TXCPR_SetDeviceTimePacket [getRspCode()=" + getRspCode() + "]";
    }

}
