/*
 * A shutdown notice; the package-private constructor limits creation to this package, such as
 * WCCP_Packet.create.
 */
package com.ralrevio.connector.packets.wccp;

public class WCCP_ShutdownPacket extends WCCP_Packet {

    WCCP_ShutdownPacket() {
        super(Type.WCCP_ShutdownPacket);
    }
    
    @Override
    public String toString() {
        return "WCCPR_ShutdownPacket []";
    }
  
    /**
     * The request is the single opcode byte 0x07.
     */
    public static byte encodeRequest() {
        return WCCP_OpCode.SHUTDOWN.getCode();
    }

}
