/*
 * A ping from the device, together with the fixed reply sent back to it.
 */
package com.ralrevio.connector.packets.wccp;

public class WCCP_PingPacket extends WCCP_Packet {

    public WCCP_PingPacket() {
        super(Type.WCCP_PingPacket);
    }
    
    @Override
    public String toString() {
        return "WCCP_PingPacket []";
    }
  
    private final static byte[] pingResponse = new byte[] {
        /*opCode*/ WCCP_OpCode.RESPONSE.getCode(), 
        /*responded opCode*/ WCCP_OpCode.PING.getCode(),
        /*rspCode*/ WCCPR_Packet.WCCPR_RspCode.SUCCESS.getCode(),
    };
    
    /**
     * Returns the same shared array on every call, holding bytes 01 09 01, so callers must not
     * modify it.
     */
    public static byte[] encodePingRsp() {
        return pingResponse;
    }
}
