package com.ralrevio.common.codecs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * Static methods to pack values into binary data, the counterpart of {@link Decode}.
 */
public class Encode {

	public static byte[] uint16_LE(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}

	public static byte[] float4_LE(float value) {
		return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array();
	}

	/** The 16 bytes of the UUID, most significant first. */
	public static byte[] uuid(UUID uuid) {
		return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
				.putLong(uuid.getLeastSignificantBits()).array();
	}
}
