package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;

/**
 * Device sent in direct response to a SET_PAGE or GET_PAGE request.
 * 
 * @see DCP_OpCode#SET_PAGE
 * @see DCP_OpCode#GET_PAGE
 */
public class DCPR_PageIndexPacket extends DCPR_Packet {

	private final int pageIndex;

	/**
	 * Constructor.
	 * 
	 * @param pData
	 *            Java Packet raw data.
	 * 
	 * @param offset
	 *            Packet offset.
	 * 
	 * @param rspCode
	 *            Java Packet response code.
	 */
	public DCPR_PageIndexPacket(byte[] pData, int offset, DCPR_RspCode rspCode) {
		super(Packet.Type.DCPR_PageIndexPacket, rspCode);

		if (successfull()) {
			// Only one byte is read, so page indexes run from 0 to 255.
			pageIndex = Decode.uint8(pData[offset++]);
		} else {
			// On failure the index reads as 0, which is also a valid page, so callers should check
			// successfull() first.
			pageIndex = 0;
		}
	}

	/**
	 * @return Page index.
	 */
	public int getPageIndex() {
		return pageIndex;
	}

	@Override
	public String toString() {
		return "DCPR_PageIndexPacket [pageIndex=" + pageIndex + ", getRspCode()=" + getRspCode() + "]";
	}

	/**
	 * Java Packet Encoder for request GET_PAGE.
	 * 
	 * @return encoded packet.
	 */
	public static byte[] encodeGetRequest() {
		return new byte[] { DCP_Packet.DCP_OpCode.GET_PAGE.getCode() };
	}

	/**
	 * Java Packet Encoder for request SET_PAGE.
	 * 
	 * @param pageIndex
	 *            Page index.
	 * @return encoded packet.
	 */
	public static byte[] encodeSetRequest(int pageIndex) {
		// This sends a timeout byte of 0. What that means is up to the device.
		return new byte[] { DCP_Packet.DCP_OpCode.SET_PAGE.getCode(), (byte) pageIndex, 0 };
	}

	/**
	 * Java Packet Encoder for request SET_PAGE.
	 * 
	 * @param pageIndex
	 *            Page index.
	 * @param timeoutSeconds
	 *            Timeout in seconds.
	 * @return encoded packet.
	 */
	public static byte[] encodeSetRequest(int pageIndex, int timeoutSeconds) {
		// Both values are truncated to one byte, so the timeout is taken modulo 256; for example,
		// 300 seconds is sent as 44.
		return new byte[] { DCP_Packet.DCP_OpCode.SET_PAGE.getCode(), (byte) pageIndex, (byte) timeoutSeconds };
	}

}
