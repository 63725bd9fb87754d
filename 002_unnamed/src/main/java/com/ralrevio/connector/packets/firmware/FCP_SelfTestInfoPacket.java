/*
 * Holds a self test report as raw bytes with no decoding; toString shows them as hex.
 */
package com.ralrevio.connector.packets.firmware;

import com.ralrevio.connector.util.Convert;

import java.util.Arrays;

/**
 * Self test report; its bytes are kept as sent.
 */
public class FCP_SelfTestInfoPacket extends FCP_Packet {

	private final byte[] selfTestInfo;

	public FCP_SelfTestInfoPacket(byte[] pData) {
		super(Type.FCP_SelfTestInfoPacket);
		// Later changes to the caller's array don't reach this packet, but the getter hands out
		// the internal array itself.
		selfTestInfo = Arrays.copyOf(pData, pData.length);
	}

	public byte[] getSelfTestInfo() {
		return selfTestInfo;
	}

	@Override
	public String toString() {
		return "FCP_SelfTestInfoPacket [" + Convert.bytesToHexString(selfTestInfo) + "]";
	}
}
