/*
 * Formats bytes as uppercase hexadecimal text and decodes unsigned little-endian integers from one
 * to four bytes. In each decoder the first argument is the lowest byte.
 */
package com.ralrevio.connector.util;

public class Convert {
	
	public static String byteToHexString(byte b) {
		return String.format("%02X", b);
	}
	
	public static String bytesToHexString(byte[] bb) {
		// With no prefix and a comma after every byte, including the last, {0x0A, 0xFF} becomes
		// "0A,FF,".
		return bytesToHexString(bb, "", ",");
	}
	
	public static String bytesToHexString(byte[] bb, String prepend, String separator) {
		if (bb != null) {
			StringBuilder sb = new StringBuilder();
			for (byte b : bb) {
				sb.append(prepend).append(byteToHexString(b)).append(separator);
			}
			return sb.toString();
		}
		else {
			// A null array yields the text "null" instead of throwing, so the result can always be
			// logged.
			return "null";
		}
	}
	
	public static int decode1Byte(byte b1) {
		// The 0xff mask turns a signed byte such as -1 into 255, so the result is always 0 to 255.
		int bb = (b1 & 0x00ff);
		return bb;
	}
	
	public static int decode2Bytes(byte b1, byte b2) {
		// The bytes (0x34, 0x12) decode to 0x1234, which is 4660.
		int bb = (b1 & 0x00ff) | ((b2 & 0x00ff) << 8);
		return bb;
	}
	
	public static long decode3Bytes(byte b1, byte b2, byte b3) {
		long bb = (b1 & 0x00ff) | ((b2 & 0x00ff) << 8) | ((b3 & 0x00ff) << 16);
		return bb;
	}
	
	public static long decode4Bytes(byte b1, byte b2, byte b3, byte b4) {
		// Each term is widened to long before shifting, so a top byte of 0x80 or more does not go
		// negative. All bytes 0xFF give 4294967295.
		long bb = (long) (b1 & 0x00ff) | ((long) (b2 & 0x00ff) << 8) | ((long) (b3 & 0x00ff) << 16) | ((long) (b4 & 0x00ff) << 24);
		return bb;
	}
}
