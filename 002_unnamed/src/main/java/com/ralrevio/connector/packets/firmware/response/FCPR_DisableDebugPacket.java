/*
 * Wraps the disable-debug reply, whose only decoded content is the response code read by the base
 * class, and supplies that request's opcode as a single byte.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

public class FCPR_DisableDebugPacket extends FCPR_Packet {

	public FCPR_DisableDebugPacket(byte[] bytes) {
		super(Packet.Type.FCPR_DisableDebugPacket, bytes);
	}
	
	@Override
	public String toString() {
		return "FCPR_DisableDebugPacket [successfull()=" + successfull() + "]";
	}
	
    public static byte encodeRequest() {
        return FCP_Packet.FCP_OpCode.DISABLE_DEBUG.getCode();
    }
}
