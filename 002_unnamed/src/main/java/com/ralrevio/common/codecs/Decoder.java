/*
 * Wraps a byte array with a read cursor so a message can be parsed field by field. Each numeric
 * read takes its bytes at the cursor, advances the cursor by the field width and hands the bytes
 * to Decode. Java evaluates arguments left to right, so the byte at the cursor always becomes b0.
 * The copy and whole-array methods leave the cursor alone.
 */
package com.ralrevio.common.codecs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Decoder maintains a byte array, and an internal position.
 * As bytes are read, the internal position is automatically advanced.
 */
public class Decoder {
	/**
	 * Held by reference from the constructor and returned as is by data(), so changes the caller
	 * makes to the array show up in later reads.
	 */
	private final byte[] bytes;
	private       int    cursor = 0;
	
	/**
	 * Throws AssertionError directly, so the check runs even with JVM assertions disabled.
	 */
	public void assertPosition(int offset) { 
		if (offset != cursor)
			throw new AssertionError("Unexpected Decoder position. Expected=" + offset + ", actual=" + cursor);
	}
	public byte[] copyCmdRsp()           { return Arrays.copyOfRange(bytes, 1, bytes.length); }
	public byte[] copyRange(int s, int l){ return Arrays.copyOfRange(bytes, s, s+l); } 
	public byte[] copyRemaining()        { return Arrays.copyOfRange(bytes, cursor, bytes.length); } 
	public byte[] data()                 { return bytes;  }
	public byte   first()                { return bytes[0]; }
	public float  float4()    { return Decode.float4(bytes[cursor++], bytes[cursor++], bytes[cursor++], bytes[cursor++]); }
	public int    position()             { return cursor; }
	public int    remaining()            { return bytes.length - cursor; }
	public void   reset()                { cursor = 0; }
	public int    sint16()    { return Decode.sint16(bytes[cursor++], bytes[cursor++]); }
	public int    sint24()    { return Decode.sint24(bytes[cursor++], bytes[cursor++], bytes[cursor++]); }
	public long   sint32()    { return Decode.sint32(bytes[cursor++], bytes[cursor++], bytes[cursor++], bytes[cursor++]);	}
	public int    sint8 ()    { return Decode.sint8 (bytes[cursor++]); }
	public int    uint16()    { return Decode.uint16(bytes[cursor++], bytes[cursor++]); }
	public int    uint24()    { return Decode.uint24(bytes[cursor++], bytes[cursor++], bytes[cursor++]); }
	public long   uint32()    { return Decode.uint32(bytes[cursor++], bytes[cursor++], bytes[cursor++], bytes[cursor++]);	}
	public int    uint8 ()    { return Decode.uint8 (bytes[cursor++]); }
	/**
	 * Decodes the whole array as UTF-8, and ignores
	 * the cursor.
	 */
	public String utf8()      { return new String(bytes, StandardCharsets.UTF_8); }
	public Decoder(byte[] bytesIn) { bytes = bytesIn; }
}
