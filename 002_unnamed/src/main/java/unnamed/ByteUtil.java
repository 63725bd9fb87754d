/*
 * Provides shared UTF-8 and empty-byte-array constants and a helper that folds a 64-bit value into
 * a 32-bit hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES = new byte[0];

    // Bounds check of the empty buffer
    static {
        // Charset.forName throws if the runtime lacks the charset; the looked-up results are not
        // kept.
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        ByteBuffer buf = ByteBuffer.wrap(EMPTY_BYTES);
        int length = EMPTY_BYTES.length;
        if (length >= 0) {
            // With the zero-length array, size is 0, so none of the exceptions below is reached.
            int size = 0 - 0 + length;
            if (size >= 0) {
                if (size > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException(ProtocolException.sizeLimitExceeded());
                }
            } else {
                throw new IllegalArgumentException(ProtocolException.negativeSize());
            }
        } else {
            throw new IllegalArgumentException(ProtocolException.negativeLength());
        }
    }

    public static int hashLong(long val) {
        // XORs the high 32 bits into the low 32 bits. For example, 0x1_0000_0001 gives 1 ^ 1 = 0.
        return (int) (val ^ (val >>> 32));
    }
}
