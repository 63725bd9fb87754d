/*
 * Holds the response to the connection app-name command and encodes the request that sends an app
 * name for a connection.
 */
package com.ralrevio.connector.packets.wccp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WCCPR_ConnectionAppNamePacket extends WCCPR_Packet {

    public WCCPR_ConnectionAppNamePacket(WCCPR_RspCode rspCode, int connectionId) {
        super(Type.WCCPR_ConnectionAppNamePacket, rspCode, connectionId);
    }
    
    @Override
    public String toString() {
        return "WCCPR_ConnectionAppNamePacket [getRspCode()=" + getRspCode() + ", getConnectionId()=" + getConnectionId() + "]";
    }

    /**
     * The request is opcode 0x05, the low 8 bits of connectionId, then the name in the platform
     * default charset with no length prefix or terminator. For example, (3, "Run") gives 05 03 52
     * 75 6E.
     */
    public static byte[] encodeRequest(int connectionId, String appName) {
        
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        baos.write(WCCP_OpCode.CONNECTION_APP_NAME.getCode());
        baos.write((byte) connectionId);
        
        // Names longer than 18 chars are cut to 18 chars; an 18-char name is sent whole.
        if (appName.length() > 18) {
            appName = appName.substring(0, 18);
        }

        // OutputStream.write(byte[]) declares IOException, so a catch is required; it rethrows as
        // an unchecked AssertionError.
        try {
            baos.write(appName.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            throw new AssertionError(e.getMessage());
        }

        return baos.toByteArray();
    }
}
