/*
 * Builds the read-device-capabilities request, which carries a passcode, and decodes the two-byte
 * capability field from its response.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.common.codecs.Decode;

public class CPMCPWR_ReadDeviceCapabilitiesPacket extends CPMCPWR_Packet {
	
	private final int deviceCapabilities;
	
	public CPMCPWR_ReadDeviceCapabilitiesPacket(CPMCPWR_RspCode mRspCode, byte[] pData) { 
		super(Type.CPMCPWR_ReadDeviceCapabilitiesPacket, mRspCode);
		
		// Bytes 3 and 4 are read only on success; on failure the field holds -1.
		if (mRspCode.success()) {
			this.deviceCapabilities = Decode.uint16(pData[3], pData[4]);
		} else {
			this.deviceCapabilities = -1;
		}
	}

	public int getDeviceCapabilities() {
		return deviceCapabilities;
	}
	
	@Override
	public String toString() {
		return "CPMCPWR_ReadDeviceCapabilitiesPacket [deviceCapabilities=" + deviceCapabilities + "]";
	}
	
	public static byte[] encodeRequest(int passCode) {
		final byte[] packet = new byte[3];
		packet[0] = CPMCPW_OpCode.READ_DEVICE_CAPABILITIES.getCode();
		// Passcode is written low byte first: 0x0102 becomes 0x02, then 0x01.
		packet[1] = (byte) passCode; 
		packet[2] = (byte) (passCode >> 8);
		return packet;
	}

}
