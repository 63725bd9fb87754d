/*
 * Builds the request for one part of the app configuration and decodes the response; the part is
 * addressed by a one-byte number that the response echoes back.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;

import java.util.Arrays;

public class TXCPR_GetAppConfigPacket extends TXCPR_Packet {
	
	private final int part;
	private final byte[] data;
	
	public TXCPR_GetAppConfigPacket(TXCP_RspCode rspCode, Decoder decoder) {
		super(Type.TXCPR_GetAppConfigPacket, rspCode);

		part = decoder.uint8();
		// Success puts every byte after the part number into data; any other response code leaves
		// it null.
		if (success()) {
			data = decoder.copyRemaining();
		} else {
			data = null;
		}
	}

	public int getPart() {
		return part;
	}

	public byte[] getData() {
		return data;
	}
	
	@Override
	public String toString() {
		return "TXCPR_GetAppConfigPacket [part=" + part + ", data="
				+ Arrays.toString(data) + ", getRspCode()=" + getRspCode()
				+ "]";
	}
	
	/**
	 * part is truncated to a byte, so only 0 to 255 survive unchanged.
	 */
	public static byte[] encodeRequest(int part) {
		return new byte[] {
				TXCP_OpCode.GetAppConfig.getCode(), // [ op code ] - byte
				(byte) part, // [ part ] - byte
				};
	}
	
}
