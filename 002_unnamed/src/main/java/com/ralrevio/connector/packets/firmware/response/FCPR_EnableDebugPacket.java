/*
 * Wraps the enable-debug reply, decoding only its response code through the base class, and
 * returns that request's opcode as a single byte.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

public class FCPR_EnableDebugPacket extends FCPR_Packet {

	public FCPR_EnableDebugPacket(byte[] bytes) {
		super(Packet.Type.FCPR_EnableDebugPacket, bytes);
	}
	
	@Override
	public String toString() {
		return "FCPR_EnableDebugPacket [successfull()=" + successfull() + "]";
	}
	
    public static byte encodeRequest() {
        return FCP_Packet.FCP_OpCode.ENABLE_DEBUG.getCode();
    }	
}
