package com.ralrevio.connector.packets.dcp.response;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;

/**
 * Device sent in direct response to a PLAY_SOUND request.
 * 
 * @see DCP_OpCode#PLAY_SOUND
 */
public class DCPR_PlaySoundPacket extends DCPR_Packet {

	private final int binaryKey;

	private final int source;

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
	public DCPR_PlaySoundPacket(byte[] pData, DCPR_RspCode rspCode) {
		super(Packet.Type.DCPR_PlaySoundPacket, rspCode);
		if (successfull()) {
			// Offsets 2 and 3 are the first two parameter bytes, after the opcode and response
			// code.
			binaryKey = Decode.uint8(pData[2]);
			source = Decode.uint8(pData[3]);
		} else {
			binaryKey = 0;
			source = 0;
		}
	}

	/**
	 * @return Binary key index.
	 */
	public int getBinaryKey() {
		return binaryKey;
	}

	/**
	 * @return Source index.
	 */
	public int getSource() {
		return source;
	}

	@Override
	public String toString() {
		return "DCPR_PlaySoundPacket [binaryKey=" + binaryKey + ", source=" + source + ", getRspCode()="
				+ getRspCode() + "]";
	}

	/**
	 * Java Packet Encoder for request PLAY_SOUND.
	 * 
	 * @param binaryKey
	 *            Binary key index.
	 * @param source
	 *            Source index.
	 * @param repeat
	 *            Indicate if sound should repeat
	 * 
	 * @return encoded packet.
	 */
	public static byte[] encodeRequest(int binaryKey, int source, int repeat) {
		// The key, source and repeat values are each sent as one byte, keeping only their low 8
		// bits.
		return new byte[] { DCP_Packet.DCP_OpCode.PLAY_SOUND.getCode(), (byte) binaryKey, (byte) source, (byte) repeat };
	}

}
