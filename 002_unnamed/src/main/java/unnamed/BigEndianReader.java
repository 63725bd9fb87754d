/*
 * Byte reader that adds a static big-endian int decoder; its constructor passes all its arguments
 * straight to the base class.
 */
package unnamed;

public final class BigEndianReader extends BaseByteReader {
    /**
     * Combines four bytes starting at offset i, most significant first; for example 01 02 03 04
     * gives 0x01020304. Masking with 255 stops negative bytes from sign-extending, and i + 3 must
     * be inside the array.
     */
    public static int readBigEndianInt(int i, byte[] bArr) {
        return (bArr[i + 3] & 255) | ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }

    public BigEndianReader(ReadableSource readableSource, ReadConfig readConfig, long j, long j2, long j3, long j4, long j5, int i) {
        super(readableSource, readConfig, j, j2, j3, j4, j5, i);
    }
}
