package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;

/**
 * Device sent in direct response to a SET_AUTO_PAGE_SCROLL request.
 * 
 * @see DCP_OpCode#SET_AUTO_PAGE_SCROLL
 */
public class DCPR_AutoPageScrollPacket extends DCPR_Packet {

	/**
	 * Constructor.
	 * 
	 * @param pData
	 *            Java Packet raw data.
	 * 
	 * @param rspCode
	 *            Java Packet response code.
	 */
	public DCPR_AutoPageScrollPacket(byte[] pData, DCPR_RspCode rspCode) {
		// The payload is ignored, since this response carries only the response code.
		super(Packet.Type.DCPR_AutoPageScrollPacket, rspCode);
	}

	@Override
	public String toString() {
		return "DCPR_AutoPageScrollPacket [" + "getRspCode()=" + getRspCode() + "]";
	}

	/**
	 * Java Packet Encoder for request SET_AUTO_PAGE_SCROLL.
	 * 
	 * @param autoPageScrollIn
	 *            delay time in ms between page scrolls. Range: [0, 65535].
	 * @return encoded packet.
	 */
	public static byte[] encodeRequest(int autoPageScrollIn) {
		// The delay is sent as two bytes, so anything outside the unsigned 16-bit range is
		// rejected rather than silently truncated.
		if (autoPageScrollIn < 0 || autoPageScrollIn > 0xFFFF)
			throw new IllegalArgumentException("arg must be between 0 and 0xFFFF");

		// The layout is opcode, a zero byte, then the delay little-endian: for example, 1000 ms
		// (0x03E8) becomes 0xE8 then 0x03.
		return new byte[] { DCP_Packet.DCP_OpCode.SET_AUTO_PAGE_SCROLL.getCode(), 0x00, (byte) autoPageScrollIn,
				(byte) (autoPageScrollIn >> 8) };
	}

}
