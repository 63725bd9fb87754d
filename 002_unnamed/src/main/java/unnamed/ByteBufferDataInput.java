/*
 * Reads unsigned bytes and big-endian shorts from a ByteBuffer, throwing
 * UnexpectedEndOfFileException when a byte is missing. It also feeds a digest with given bytes
 * followed by an 8-byte long. The no-argument constructor allocates an 8-byte scratch buffer sized
 * for that long.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferDataInput implements DataInput2, Digestible {
    public final ByteBuffer buffer;

    public ByteBufferDataInput(ByteBuffer buffer2) {
        this.buffer = buffer2;
        buffer2.order(ByteOrder.BIG_ENDIAN);
    }

    public ByteBufferDataInput() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public short readByte() throws UnexpectedEndOfFileException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.remaining() >= 1) {
            // Masking with 255 yields 0 to 255 instead of a negative value, so byte 0xFF becomes
            // 255.
            return (short) (byteBuffer.get() & 255);
        }
        throw new UnexpectedEndOfFileException();
    }

    @Override
    public int readUnsignedShort() throws UnexpectedEndOfFileException {
        int high = readByte() << 8;
        // The high byte is read first, so bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return readByte() | high;
    }

    @Override
    public int read(int i, byte[] bArr) {
        ByteBuffer byteBuffer = this.buffer;
        int min = Math.min(i, byteBuffer.remaining());
        // Returns -1 when nothing can be copied, including when i is 0. Data is always written
        // from bArr offset 0.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public long skip(long j) {
        ByteBuffer byteBuffer = this.buffer;
        int min = (int) Math.min((long) byteBuffer.remaining(), j);
        byteBuffer.position(byteBuffer.position() + min);
        return (long) min;
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        long longValue = ((Long) obj).longValue();
        messageDigest.update(bArr);
        synchronized (this.buffer) {
            // Resetting position to 0 lets the 8-byte buffer be reused, since putLong at position
            // 8 would overflow. The lock keeps concurrent digests from interleaving their writes,
            // and array() needs the backing array that the no-argument constructor provides.
            this.buffer.position(0);
            messageDigest.update(this.buffer.putLong(longValue).array());
        }
    }
}
