/*
 * InputStream adapter over a BufferedSource in one of two modes chosen at construction. Mode 0
 * treats the source as an in-memory Buffer2: reads draw straight from it, available reports its
 * size, and close does nothing. Any other mode treats it as a ZipDataReader: reads refill its
 * internal buffer from the underlying source with 8192-byte requests when it runs empty, close
 * closes the reader, and available and both reads call IntentLogger.fail with "closed" once the
 * reader is closed.
 */
package unnamed;

import java.io.InputStream;

public final class SourceInputStream2 extends InputStream {
    public final byte mode;
    public final BufferedSource source;

    public SourceInputStream2(BufferedSource bufferedSource, byte b) {
        this.mode = b;
        this.source = bufferedSource;
    }

    private void noOp() {}

    @Override // java.io.InputStream
    public String toString() {
        byte b = this.mode;
        BufferedSource bufferedSource = this.source;
        if (b != 0) {
            return ((ZipDataReader) bufferedSource) + ".inputStream()";
        }
        return ((Buffer2) bufferedSource) + ".inputStream()";
    }

    @Override // java.io.InputStream
    public void close() {
        // Only the reader mode closes anything; closing in buffer mode leaves the buffer
        // untouched.
        if (this.mode != 0) {
            ((ZipDataReader) this.source).close();
        }
    }

    @Override // java.io.InputStream
    public int available() {
        byte b = this.mode;
        BufferedSource bufferedSource = this.source;
        if (b != 0) {
            ZipDataReader zipDataReader = (ZipDataReader) bufferedSource;
            if (!zipDataReader.closed) {
                // The long size is capped at Integer.MAX_VALUE; 3000000000 buffered bytes report
                // 2147483647.
                return (int) Math.min(zipDataReader.buffer.size, 2147483647L);
            }
            IntentLogger.fail("closed");
            return 0;
        }
        return (int) Math.min(((Buffer2) bufferedSource).size, 2147483647L);
    }

    @Override // java.io.InputStream
    public int read(byte[] data, int off, int len) {
        byte b = this.mode;
        BufferedSource bufferedSource = this.source;
        if (b != 0) {
            ZipDataReader zipDataReader = (ZipDataReader) bufferedSource;
            Buffer2 buffer = zipDataReader.buffer;
            if (!zipDataReader.closed) {
                // Bounds are checked against the array before any refill is attempted.
                AppHelpers.checkOffsetAndCount(data.length, off, len);
                // A refill happens only when the buffer is empty; -1 from the underlying read
                // means end of stream and is returned as -1.
                if (buffer.size == 0 && zipDataReader.source.read(buffer, 8192L) == -1) {
                    return -1;
                }
                return buffer.read(data, off, len);
            }
            IntentLogger.fail("closed");
            return 0;
        }
        return ((Buffer2) bufferedSource).read(data, off, len);
    }

    @Override // java.io.InputStream
    public int read() {
        byte b = this.mode;
        BufferedSource bufferedSource = this.source;
        if (b != 0) {
            ZipDataReader zipDataReader = (ZipDataReader) bufferedSource;
            Buffer2 buffer = zipDataReader.buffer;
            if (!zipDataReader.closed) {
                if (buffer.size == 0 && zipDataReader.source.read(buffer, 8192L) == -1) {
                    return -1;
                }
                // Masking with 255 turns a byte such as -1 into 255, so it cannot be mistaken for
                // end of stream.
                return buffer.readByte() & 255;
            }
            IntentLogger.fail("closed");
            return 0;
        }
        Buffer2 buffer2 = (Buffer2) bufferedSource;
        // In buffer mode an empty buffer means end of stream, since there is nothing to refill
        // from.
        if (buffer2.size > 0) {
            return buffer2.readByte() & 255;
        }
        return -1;
    }
}
