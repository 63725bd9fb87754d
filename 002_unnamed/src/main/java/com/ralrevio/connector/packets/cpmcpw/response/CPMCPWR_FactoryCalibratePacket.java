/*
 * Builds the factory-calibrate request and decodes the strain tick count from its response.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.util.Convert;

public class CPMCPWR_FactoryCalibratePacket extends CPMCPWR_Packet {
	
	private final int strainTicks;
	
	public CPMCPWR_FactoryCalibratePacket(CPMCPWR_RspCode mRspCode, byte[] pData) { 
		super(Type.CPMCPWR_FactoryCalibratePacket, mRspCode);
	
		// Read whatever the response code is, so even a failed response must hold at least five
		// bytes.
		strainTicks = Convert.decode2Bytes(pData[3],pData[4]);
	}
	
	public int getStrainTicks() {
		return strainTicks;
	}

	@Override
	public String toString() {
		return "CPMCPWR_FactoryCalibratePacket" +" [mStrainTicks=" + strainTicks + ", getResponseCode()=" + getRspCode() + "]";
	}
	
	public static byte[] encodeRequest(int passcode, byte potenVal)  {
		final byte[] packet = new byte[4];
		packet[0] = CPMCPW_OpCode.FACTORY_CALIBRATE.getCode();
		// Passcode goes low byte first: 0x1234 becomes 0x34 then 0x12, and higher bits are
		// dropped.
		packet[1] = (byte) passcode;
		packet[2] = (byte) (passcode >> 8);
		packet[3] = potenVal;
		return packet;
	}
}
