package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;

import java.util.Arrays;

/**
 * Device sent in direct response to a GET_CONFIG_VERSIONS request.<br>
 * This packet carries a count followed by one byte version codes for each version.
 * 
 * @see DCP_OpCode#GET_CONFIG_VERSIONS
 */
public class DCPR_ConfigVersionsPacket extends DCPR_Packet {

	private final int[] versions;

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
	public DCPR_ConfigVersionsPacket(byte[] pData, DCPR_RspCode rspCode) { 
		super(Packet.Type.DCPR_ConfigVersionsPacket, rspCode);

		if (successfull()) {
			int offset = RESPONSE_PARAMS_OFFSET;
			// The first parameter byte is the count, and that many one-byte versions follow it.
			// For example, 02 05 07 gives the versions [5, 7].
			int count = Decode.uint8(pData[offset++]);
			// A count of 0 gives an empty array, and a count larger than the bytes present throws
			// ArrayIndexOutOfBoundsException.
			versions = new int[count];
			for (int i = 0; i < count; ++i) {
				versions[i] = Decode.uint8(pData[offset++]);
			}
		} else {
			// On failure the array is empty rather than null, so getVersionsCount returns 0.
			versions = new int[0];
		}
	}

	public int getVersionsCount() {
		return versions.length;
	}

	public int getVersion(int i) {
		// The index is not checked here, so it must be in the range [0, getVersionsCount()).
		return versions[i];
	}

	public int[] getVersions() {
		// A copy is returned so callers cannot change the packet's internal array.
		return Arrays.copyOf(versions, versions.length);
	}

	@Override
	public String toString() {
		return "DCPR_ConfigVersionsPacket [versions=" + Arrays.toString(versions) + ", getRspCode()=" + getRspCode() + "]";
	}

	/**
	 * Java Packet Encoder for request GET_CONFIG_VERSIONS.
	 * 
	 * @return encoded packet.
	 */
	public static byte[] encodeRequest() {
		return new byte[] { DCP_Packet.DCP_OpCode.GET_CONFIG_VERSIONS.getCode() };
	}
}
