/*
 * Holds the response to the connection-init command and encodes the two-byte request that opens a
 * connection in a given role.
 */
package com.ralrevio.connector.packets.wccp;

import com.ralrevio.connector.capabilities.ConfirmConnection;

public class WCCPR_ConnectionInitPacket extends WCCPR_Packet {

    public WCCPR_ConnectionInitPacket(WCCPR_RspCode rspCode, int connectionId) {
        super(Type.WCCPR_ConnectionInitPacket, rspCode, connectionId);
    }
    
    @Override
    public String toString() {
        return "WCCPR_ConnectionInitPacket [getRspCode()=" + getRspCode() + ", getConnectionId()=" + getConnectionId() + "]";
    }

    /**
     * Sends opcode 0x02 and the role code with no connection id. On success the id comes back in
     * byte 2 of the response parsed by WCCPR_Packet.create.
     */
    public static byte[] encodeRequest(ConfirmConnection.Role role) {
        return new byte[] { /* opCode */ WCCP_OpCode.CONNECTION_INIT.getCode(), /* role */ role.getCode() };
    }
}
