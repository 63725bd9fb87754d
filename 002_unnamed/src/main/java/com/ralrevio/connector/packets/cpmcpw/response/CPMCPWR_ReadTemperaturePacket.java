/*
 * Decodes a one-byte temperature from a read-temperature response and builds the one-byte request.
 */
package com.ralrevio.connector.packets.cpmcpw.response;

import com.ralrevio.connector.util.Convert;

public class CPMCPWR_ReadTemperaturePacket extends CPMCPWR_Packet {
	
	private final int temperature;
	
	public CPMCPWR_ReadTemperaturePacket(CPMCPWR_RspCode mRspCode, byte[] pData) { 
		super(Type.CPMCPWR_ReadTemperaturePacket, mRspCode);
		// Read without checking the response code, so even a failed response must carry a fourth
		// byte.
		temperature = Convert.decode1Byte(pData[3]);
	}

	public int getTemperature() {
		return temperature;
	}

	@Override
	public String toString() {
		return "CPMCPWR_ReadTemperaturePacket" + " [temperature=" + temperature + ", getResponseCode()=" + getRspCode() + "]";
	}
	
	public static byte encodeRequest() {
		return CPMCPW_OpCode.READ_TEMPERATURE.getCode();
	}
}
