/*
 * Wraps the reply to the DFU-mode request; only the response code is decoded, and toString reports
 * whether it was success.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;

public class FCPR_GoToNordicDfuModePacket extends FCPR_Packet {

	public FCPR_GoToNordicDfuModePacket(byte[] bytes) {
		super(Packet.Type.FCPR_GoToNordicDfuModePacket, bytes);
	}
	
	@Override
    public String toString() {
        return "FCPR_GoToNordicDfuModePacket [successfull()=" + successfull() + "]";
    }
}
