/*
 * Holds the response to the connection-confirm command and encodes the matching two-byte request.
 */
package com.ralrevio.connector.packets.wccp;

public class WCCPR_ConnectionConfirmPacket extends WCCPR_Packet {

    public WCCPR_ConnectionConfirmPacket(WCCPR_RspCode rspCode, int connectionId) {
        super(Type.WCCPR_ConnectionConfirmPacket, rspCode, connectionId);
    }
    
    @Override
    public String toString() {
        return "WCCPR_ConnectionConfirmPacket [getRspCode()=" + getRspCode() + ", getConnectionId()=" + getConnectionId() + "]";
    }
    
    /**
     * Gives exactly two bytes: opcode 0x06 and the low 8 bits of connectionId, so 300 is sent as
     * 0x2C.
     */
    public static byte[] encodeRequest(int connectionId) {
        return new byte[] { /* opCode */ WCCP_OpCode.CONNECTION_CONFIRM.getCode(), /* connectionId */(byte) connectionId };
    }
}
