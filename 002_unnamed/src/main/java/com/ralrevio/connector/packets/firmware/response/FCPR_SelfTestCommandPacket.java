/*
 * Wraps the self-test command reply; only the response code is decoded, and toString reports
 * whether it equals SUCCESS.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;

public class FCPR_SelfTestCommandPacket extends FCPR_Packet {

	public FCPR_SelfTestCommandPacket(byte[] bytes) {
		super(Packet.Type.FCPR_SelfTestCommandPacket, bytes);
	}
	
	@Override
    public String toString() {
        return "FCPR_SelfTestCommandPacket [successfull()=" + successfull() + "]";
    }
}
