package com.ralrevio.common.codecs;

/**
 * CRC-16 CCITT (polynomial 0x1021, start value 0xFFFF), fed a byte at a time.
 */
public class Crc16 {

	private int crc = 0xFFFF;

	public Crc16 addByte(byte b) {
		crc ^= (b & 0xFF) << 8;
		for (int bit = 0; bit < 8; bit++) {
			crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
		}
		crc &= 0xFFFF;
		return this;
	}

	public Crc16 addBytes(byte[] bytes) {
		for (byte b : bytes) {
			addByte(b);
		}
		return this;
	}

	public int finish() {
		return crc;
	}
}
