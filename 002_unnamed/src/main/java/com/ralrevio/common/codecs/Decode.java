/*
 * Decodes little-endian packed bytes into Java numbers, with b0 always the lowest-addressed byte.
 * Unsigned readers mask and shift the bytes together. Signed readers reverse the bytes into the
 * big-endian two's-complement order that BigInteger reads. The last methods split a message into
 * its first byte and the rest, and run a whole array through Crc16.
 */
package com.ralrevio.common.codecs;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * Static methods to decode packed binary data.
 */
public class Decode {
	// Some generic masks
	public static final int BIT0  = 0x01;
	public static final int BIT1  = 0x02;
	public static final int BIT2  = 0x04;
	public static final int BIT3  = 0x08;
	public static final int BIT4  = 0x10;
	public static final int BIT5  = 0x20;
	public static final int BIT6  = 0x40;
	public static final int BIT7  = 0x80;	
	public static final int BIT8  = 0x0100;
	public static final int BIT9  = 0x0200;
	public static final int BIT10 = 0x0400;
	public static final int BIT11 = 0x0800;
	public static final int BIT12 = 0x1000;
	public static final int BIT13 = 0x2000;
	public static final int BIT14 = 0x4000;
	public static final int BIT15 = 0x8000;
	
	public static boolean flagSet(int bitFlags, int flagMask)  { return ((bitFlags & flagMask) > 0); }

	/**
	 * Masking with 0xff undoes sign extension, so byte -1 gives 255; the wider unsigned readers
	 * rely on this, e.g. uint16(0x34, 0x12) is 0x1234.
	 */
	public static int   uint8 (byte b)  { return ( (b) & 0xff ); }
	public static int   sint8 (byte b)  { return new BigInteger(new byte[] { b })               .intValue(); }
	public static int  uint16 (byte b0, byte b1)               { return (uint8(b0)) | (uint8(b1) <<  8); }
	public static int  uint24 (byte b0, byte b1, byte b2)      { return (uint8(b0)) | (uint8(b1) <<  8) | (uint8(b2) << 16); }
	/**
	 * Bytes are passed high first, so sint16(0xFF, 0xFF) gives -1 and sint16(0x00, 0x80) gives
	 * -32768.
	 */
	public static int  sint16 (byte b0, byte b1)               { return new BigInteger(new byte[] {                  b1 , b0 })   .intValue(); }
	public static int  sint24 (byte b0, byte b1, byte b2)      { return new BigInteger(new byte[] {             b2 , b1 , b0 })   .intValue(); }
	public static long sint32 (byte b0, byte b1, byte b2, byte b3) { return new BigInteger(new byte[] {        b3 , b2 , b1 , b0 }).longValue(); }
	public static long uint32 (byte b0, byte b1, byte b2, byte b3) { return ((long)uint8(b0))| (uint8(b1) << 8) | ((long)uint8(b2) << 16) | ((long)uint8(b3) << 24); }
	public static float  float4 (byte b0, byte b1, byte b2, byte b3) { 
		ByteBuffer bb = ByteBuffer.wrap( new byte[] { b0 , b1 , b2 , b3 } ); 
		bb.order( ByteOrder.LITTLE_ENDIAN ); 
		FloatBuffer  fb  = bb.asFloatBuffer();
		return fb.get(); 
	}
	
	public static byte   opCode (byte[] bytes)   { return bytes[0]; }
	/**
	 * An empty array makes copyOfRange throw because the start index 1 exceeds the length; a
	 * one-byte array gives an empty result.
	 */
	public static byte[] cmdRsp (byte[] bytes)   { return Arrays.copyOfRange(bytes, 1, bytes.length); }
	public static int    crc16  (byte[] bytes)   { return (new Crc16()).addBytes(bytes).finish(); }
}
