/*
 * Holds the response to the connection app-UUID command and encodes the request that sends an app
 * UUID for a connection.
 */
package com.ralrevio.connector.packets.wccp;

import com.ralrevio.common.codecs.Encode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class WCCPR_ConnectionAppUuidPacket extends WCCPR_Packet {

    public WCCPR_ConnectionAppUuidPacket(WCCPR_RspCode rspCode, int connectionId) {
        super(Type.WCCPR_ConnectionAppUuidPacket, rspCode, connectionId);
    }
    
    @Override
    public String toString() {
        return "WCCPR_ConnectionAppUuidPacket [getRspCode()=" + getRspCode() + ", getConnectionId()=" + getConnectionId() + "]";
    }

    /**
     * The request is opcode 0x03, then connectionId cut to its low 8 bits (260 becomes 0x04), then
     * the bytes Encode.uuid produces for appUuid.
     */
    public static byte[] encodeRequest(int connectionId, UUID appUuid) {
        
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        baos.write(WCCP_OpCode.CONNECTION_APP_UUID.getCode());
        baos.write((byte) connectionId);
        
        // The catch satisfies the IOException declared by OutputStream.write(byte[]) and turns it
        // into an AssertionError.
        try {
            baos.write(Encode.uuid(appUuid));
        } catch (IOException e) {
            e.printStackTrace();
            throw new AssertionError(e.getMessage());
        }
        
        return baos.toByteArray();
    }
}
