package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;
import com.ralrevio.connector.util.Convert;

/**
 * Device sent in direct response to a SET_COLOR_INVERTED or GET_COLOR_INVERTED request.
 * 
 * @see DCP_OpCode#SET_COLOR_INVERTED
 * @see DCP_OpCode#GET_COLOR_INVERTED
 */
public class DCPR_ColorInvertedPacket extends DCPR_Packet {

	private final int inverted;

	/**
	 * Constructor.
	 * 
	 * @param pData
	 *            Java Packet raw data.
	 * 
	 * @param rspCode
	 *            Java Packet response code.
	 * 
	 */
	public DCPR_ColorInvertedPacket(byte[] pData, DCPR_RspCode rspCode) { 
		super(Packet.Type.DCPR_ColorInvertedPacket, rspCode);
		if (successfull()) {
			// The flag is read only on success, at the byte after the opcode and response code.
			inverted = Convert.decode1Byte(pData[RESPONSE_PARAMS_OFFSET]);
		} else {
			// On failure this reads as 0, the same as normal, so a failed response cannot be told
			// from "not inverted" without checking successfull().
			inverted = 0;
		}
	}

	/**
	 * @return 0 - normal<br>
	 *         1 - inverted
	 */
	public int getInverted() {
		return inverted;
	}

	public boolean isInverted() {
		// Only exactly 1 counts as inverted; any other code reads as false.
		return (inverted == 1);
	}

	@Override
	public String toString() {
		return "DCPR_InvertedPacket [inverted=" + inverted + ", getRspCode()=" + getRspCode() + "]";
	}

	/**
	 * Java Packet Encoder for request SET_COLOR_INVERTED.
	 * 
	 * @param invertedIn
	 *            false - normal<br>
	 *            true - inverted
	 * @return encoded packet.
	 */
	public static byte[] encodeSetRequest(boolean invertedIn) {
		return new byte[] { DCP_Packet.DCP_OpCode.SET_COLOR_INVERTED.getCode(), (byte) (invertedIn ? 1 : 0) };
	}

	/**
	 * Java Packet Encoder for request GET_COLOR_INVERTED.
	 * 
	 * @return encoded packet.
	 */
	public static byte[] encodeGetRequest() {
		return new byte[] { DCP_Packet.DCP_OpCode.GET_COLOR_INVERTED.getCode() };
	}
}
