/*
 * Decodes the bootload-version reply into four single-byte fields and supplies the one-byte
 * request opcode.
 */
package com.ralrevio.connector.packets.firmware.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

public class FCPR_BootloadVersionPacket extends FCPR_Packet {

    private byte tiBslApi;
    private byte memoryMap;
    private byte command;
    private byte bootLoader;
    
	public FCPR_BootloadVersionPacket(byte[] bytes) {
		super(Packet.Type.FCPR_BootloadVersionPacket, bytes);
		// Bytes 0 and 1 are the echoed opcode and the response code, both handled by the base
		// class, so the fields start at index 2; a failed reply or one shorter than six bytes
		// leaves all four at 0.
		if (successfull() && bytes.length > 5) {
		    tiBslApi   = bytes[2];
		    memoryMap  = bytes[3];
		    command    = bytes[4];
		    bootLoader = bytes[5];
		} else {
	        tiBslApi   = 0;
	        memoryMap  = 0;
	        command    = 0;
	        bootLoader = 0;
		}
	}
	
	@Override
    public String toString() {
        return "FCPR_BootloadVersionPacket [ti_bsl_api=" + tiBslApi + ", memory_map=" + memoryMap + ", command=" + command + ", boot_loader=" + bootLoader
                + ", getRspCode()=" + getRspCode() + "]";
    }
	
	public static byte encodeRequest() {
		return FCP_Packet.FCP_OpCode.GET_BOOTLOAD_VERSION.getCode();
	}
}
