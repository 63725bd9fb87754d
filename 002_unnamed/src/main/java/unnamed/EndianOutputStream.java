/*
 * Output filter that writes 16-bit and 32-bit integers in a chosen byte order. Each method writes
 * straight to the wrapped stream. The byte order is a public field, so it can be switched between
 * writes.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    /**
     * Only LITTLE_ENDIAN and BIG_ENDIAN are matched; with any other value, such as null, writeInt
     * and writeShort write nothing.
     */
    public ByteOrder byteOrder;
    public final OutputStream delegate;

    public EndianOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.delegate = outputStream;
        this.byteOrder = byteOrder;
    }

    /**
     * Writes the four bytes of i, least significant first for little-endian and most significant
     * first for big-endian; 0x01020304 gives 04 03 02 01 or 01 02 03 04.
     */
    public final void writeInt(int i) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.delegate.write(i & 255);
            this.delegate.write((i >>> 8) & 255);
            this.delegate.write((i >>> 16) & 255);
            this.delegate.write((i >>> 24) & 255);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.delegate.write((i >>> 24) & 255);
            this.delegate.write((i >>> 16) & 255);
            this.delegate.write((i >>> 8) & 255);
            this.delegate.write(i & 255);
        }
    }

    /**
     * The short is sign-extended before shifting, but masking with 255 keeps only the low two
     * bytes; -2 (0xFFFE) gives FE FF little-endian.
     */
    public final void writeShort(short s) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.delegate.write(s & 255);
            this.delegate.write((s >>> 8) & 255);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.delegate.write((s >>> 8) & 255);
            this.delegate.write(s & 255);
        }
    }

    public final void writeUnsignedByte(int i) throws IOException {
        this.delegate.write(i);
    }

    /**
     * The cast keeps the low 32 bits, so 4294967295 becomes int -1 and is written as FF FF FF FF;
     * larger values go to ArgumentErrors.fail instead.
     */
    public final void writeUnsignedInt(long j) throws IOException {
        if (j <= 4294967295L) {
            this.writeInt((int) j);
            return;
        }
        ArgumentErrors.fail("val is larger than the maximum value of a 32-bit unsigned integer");
    }

    /**
     * Values up to 65535 fit in a short after the cast; 65535 becomes -1 and is written as FF FF.
     */
    public final void writeUnsignedShort(int i) throws IOException {
        if (i <= 65535) {
            this.writeShort((short) i);
            return;
        }
        ArgumentErrors.fail("val is larger than the maximum value of a 16-bit unsigned integer");
    }

    /**
     * Both array writes go straight to the wrapped stream instead of through FilterOutputStream's
     * one-byte-at-a-time default.
     */
    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        this.delegate.write(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.delegate.write(bArr, i, i2);
    }
}
