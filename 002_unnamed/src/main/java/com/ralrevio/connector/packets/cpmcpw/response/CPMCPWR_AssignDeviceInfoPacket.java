package com.ralrevio.connector.packets.cpmcpw.response;

public class CPMCPWR_AssignDeviceInfoPacket extends CPMCPWR_Packet {

	public CPMCPWR_AssignDeviceInfoPacket(CPMCPWR_RspCode mRspCode) {
		super(Type.CPMCPWR_AssignDeviceInfoPacket, mRspCode);
	}

	@Override
	public String toString() {
		return "CPMCPWR_AssignDeviceInfoPacket [getResponseCode()=" + getRspCode() + "]";
	}

	/**
	 * Op code, the passcode, the k-factor x1000 (16 bits) and the device revision id (32 bits),
	 * each low byte first.
	 */
	public static byte[] encodeRequest(int passcode, int kfactorX1000, long deviceRevId) {
		return new byte[] { CPMCPW_OpCode.ASSIGN_DEVICE_INFO.getCode(), (byte) passcode, (byte) (passcode >> 8),
				(byte) kfactorX1000, (byte) (kfactorX1000 >> 8), (byte) deviceRevId, (byte) (deviceRevId >> 8),
				(byte) (deviceRevId >> 16), (byte) (deviceRevId >> 24) };
	}
}
