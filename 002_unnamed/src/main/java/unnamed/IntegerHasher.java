/*
 * Feeds an Integer into a MessageDigest after a given prefix, encoding it through a shared
 * four-byte buffer; get returns that same buffer, rewound.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntegerHasher implements KeyUpdater, Digestible {
    public final ByteBuffer buffer;

    public IntegerHasher(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public IntegerHasher() {
        this.buffer = ByteBuffer.allocate(4);
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value leaves the digest untouched, including the prefix bytes.
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        // The buffer is shared, so its reset and rewrite are locked; concurrent updates could
        // otherwise interleave bytes.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            // putInt writes four bytes in the buffer's byte order, which is big-endian unless
            // changed; array() needs a heap buffer such as the one allocate creates.
            messageDigest.update(this.buffer.putInt(num.intValue()).array());
        }
    }

    @Override
    public void recycle() {
    }

    @Override
    public Object get() {
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }
}
