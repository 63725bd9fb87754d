package com.ralrevio.connector.data;

import com.ralrevio.common.codecs.Crc16;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks for data streamed to a device: the CRC-16 of the data and its 16-byte MD5 hash.
 */
public class BTLEDataStream {

	public static int computeCRC16(byte[] data) {
		return new Crc16().addBytes(data).finish();
	}

	public static byte[] computeHash(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError("MD5 " + e.getMessage());
		}
	}
}
