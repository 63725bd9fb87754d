/*
 * Holds an eight-byte scratch buffer used to build big-endian integers from either of two reader
 * types, along with a queue, a lock object and position fields.
 */
package unnamed;

import java.util.ArrayDeque;

public final class SampleBuffer {
    public final byte[] buffer;
    public final ArrayDeque queue;
    public final Object lock;
    public int count;
    public Object tag;
    public byte flags;
    public long position;

    public SampleBuffer(byte version) {
        // Version 1 and every other value build the same fields; they differ only in the byte
        // passed to ReaderState.
        switch (version) {
            case 1:
                this.buffer = new byte[8];
                this.queue = new ArrayDeque();
                this.lock = new ReaderState((byte) 1);
                break;
            default:
                this.buffer = new byte[8];
                this.queue = new ArrayDeque();
                this.lock = new ReaderState((byte) 0);
                break;
        }
    }

    public long readBigEndianLong(DataReader input, int count) {
        byte[] buf = this.buffer;
        input.readFully(buf, 0, count);
        long out = 0L;
        // Each step shifts the earlier bytes left by 8 and masks the new byte with 0xFF to stop
        // sign extension. For example, bytes 0x01 and 0xFF with count 2 give 0x01FF, which is 511.
        // A count above 8 does not fit the buffer.
        for (int i = 0; i < count; ++i) {
            out = (out << 8) | (buf[i] & 0xFF);
        }
        return out;
    }

    public long readBigEndianLongFromInput(ExtractorInputStream input, int count) {
        byte[] buf = this.buffer;
        input.readFully(buf, 0, count);
        long out = 0L;
        for (int i = 0; i < count; ++i) {
            out = (out << 8) | (buf[i] & 0xFF);
        }
        return out;
    }
}
