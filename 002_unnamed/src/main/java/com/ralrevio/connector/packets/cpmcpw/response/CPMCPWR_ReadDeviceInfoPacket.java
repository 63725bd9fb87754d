/*
 * Decodes the answer to a read device info request into the serial number and the ANT id, offered
 * through the device info interface; encodeRequest builds the request from the op code and the
 * passcode. On a failed response code both fields are -1.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.capabilities.BikeTrainer;

/**
 * Serial number (uint32) and ANT device number (uint16), from the params offset.
 */
public class CPMCPWR_ReadDeviceInfoPacket extends CPMCPWR_Packet implements BikeTrainer.DeviceInfo {

	private final long serialNumber;
	private final int antId;

	public CPMCPWR_ReadDeviceInfoPacket(CPMCPWR_RspCode mRspCode, byte[] pData) {
		super(Type.CPMCPWR_ReadDeviceInfoPacket, mRspCode);
		if (mRspCode.success()) {
			// A long holds the whole unsigned 32-bit range; a successful response needs at least 9
			// bytes.
			serialNumber = Decode.uint32(pData[3], pData[4], pData[5], pData[6]);
			antId = Decode.uint16(pData[7], pData[8]);
		} else {
			serialNumber = -1;
			antId = -1;
		}
	}

	@Override
	public long getSerialNumber() {
		return serialNumber;
	}

	@Override
	public int getAntId() {
		return antId;
	}

	@Override
	public String toString() {
		return "CPMCPWR_ReadDeviceInfoPacket [serialNumber=" + serialNumber + ", antId=" + antId
				+ ", getResponseCode()=" + getRspCode() + "]";
	}

	/**
	 * Only the low 16 bits of the passcode are sent, low byte first.
	 */
	public static byte[] encodeRequest(int passcode) {
		return new byte[] { CPMCPW_OpCode.READ_DEVICE_INFO.getCode(), (byte) passcode, (byte) (passcode >> 8) };
	}
}
