/*
 * Holds the response to the connection device-name command and encodes the request that sends a
 * device name for a connection.
 */
package com.ralrevio.connector.packets.wccp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WCCPR_ConnectionDeviceNamePacket extends WCCPR_Packet {
    public WCCPR_ConnectionDeviceNamePacket(WCCPR_RspCode rspCode, int connectionId) {
        super(Type.WCCPR_ConnectionDeviceNamePacket, rspCode, connectionId);
    }

    @Override
    public String toString() {
        return "WCCPR_ConnectionDeviceNamePacket [getRspCode()=" + getRspCode() + ", getConnectionId()=" + getConnectionId() + "]";
    }

    /**
     * The request is opcode 0x04, the low 8 bits of connectionId, then the name bytes in the
     * platform default charset with no length or terminator. For example, (1, "Hub") gives 04 01
     * 48 75 62.
     */
    public static byte[] encodeRequest(int connectionId, String deviceName) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        baos.write(WCCP_OpCode.CONNECTION_DEVICE_NAME.getCode());
        baos.write((byte) connectionId);

        // Names longer than 18 chars are cut to 18 chars; an 18-char name is sent whole.
        if (deviceName.length() > 18) {
            deviceName = deviceName.substring(0, 18);
        }

        // The catch is required by OutputStream.write(byte[]) declaring IOException; it becomes an
        // AssertionError.
        try {
            baos.write(deviceName.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            throw new AssertionError(e.getMessage());
        }

        return baos.toByteArray();
    }
}
