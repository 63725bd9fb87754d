package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;
import com.ralrevio.connector.util.Convert;

/**
 * Device sent in direct response to a SET_BACKLIGHT or GET_BACKLIGHT request.
 * 
 * @see DCP_OpCode#SET_BACKLIGHT
 * @see DCP_OpCode#GET_BACKLIGHT
 */
public class DCPR_BacklightPacket extends DCPR_Packet {

	private final int backlightPercent;

	/**
	 * Constructor.
	 * 
	 * @param pData
	 *            Java Packet raw data.
	 * 
	 * @param rspCode
	 *            Java Packet response code.
	 */
	public DCPR_BacklightPacket(byte[] pData, DCPR_RspCode rspCode) {
		super(Packet.Type.DCPR_BacklightPacket, rspCode);

		if (successfull()) {
			// The level is read only on success, because failed responses are not assumed to carry
			// parameters.
			backlightPercent = Convert.decode1Byte(pData[RESPONSE_PARAMS_OFFSET]);
		} else {
			// On failure the level reads as 0, which isBacklightOn reports as off, so callers
			// should check successfull() first.
			backlightPercent = 0;
		}
	}

	/**
	 * @return backlight level as a percentage of full brightness, 0 meaning off.
	 */

	public int getBacklightPercent() {
		return backlightPercent;
	}

	public boolean isBacklightOn() {
		// Any nonzero level counts as on.
		return backlightPercent > 0;
	}

	@Override
	public String toString() {
		return "DCPR_BacklightPacket [backlightPercent=" + backlightPercent + ", getRspCode()=" + getRspCode() + "]";
	}

	/**
	 * Java Packet Encoder for request SET_BACKLIGHT.
	 * 
	 * @param backlightPercentIn
	 *            backlight level as a percentage of full brightness, 0 meaning off.
	 * @return encoded packet.
	 */
	public static byte[] encodeSetRequest(int backlightPercentIn) {
		// There is no range check, so only the low byte of the value is sent; for example, 256 is
		// sent as 0.
		return new byte[] { DCP_Packet.DCP_OpCode.SET_BACKLIGHT.getCode(), (byte) backlightPercentIn };
	}

	/**
	 * Java Packet Encoder for request GET_BACKLIGHT.
	 * 
	 * @return encoded packet.
	 */
	public static byte[] encodeGetRequest() {
		return new byte[] { DCP_Packet.DCP_OpCode.GET_BACKLIGHT.getCode() };
	}
}
