/*
 * Wraps a byte source and counts the bytes read through it, throwing an IOException when the count
 * passes the expected length or the source ends short of it. With enforceLimit set, each read is
 * capped to the bytes still expected and returns -1 once exactly that many have been read.
 */
package unnamed;

import java.io.IOException;

public final class ExpectedLengthSource extends DelegatingByteSource {
    public final boolean enforceLimit;
    public final long expectedLength;
    public long bytesRead;

    public ExpectedLengthSource(ByteSource byteSource, long expectedLength, boolean enforceLimit) {
        super(byteSource);
        this.expectedLength = expectedLength;
        this.enforceLimit = enforceLimit;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        sink.getClass();
        long readSoFar = this.bytesRead;
        long expected = this.expectedLength;
        // Once the count has gone past the expected length, the delegate is asked for 0 bytes.
        if (readSoFar > expected) {
            byteCount = 0;
        } else if (this.enforceLimit) {
            long remaining = expected - readSoFar;
            if (remaining == 0) {
                return -1L;
            }
            // Example: expected 100, 90 already read, 50 requested; the request shrinks to 10.
            byteCount = Math.min(byteCount, remaining);
        }
        long read = super.read(sink, byteCount);
        if (read != -1) {
            this.bytesRead += read;
        }
        long total = this.bytesRead;
        if ((total < expected && read == -1) || total > expected) {
            // Example: expected 100 and a total of 120 gives 20 excess bytes, so keptSize is the
            // sink size minus 20.
            if (read > 0 && total > expected) {
                // Keep only the bytes up to the expected length in the sink.
                long keptSize = sink.size - (total - expected);
                Buffer2 overflow = new Buffer2();
                overflow.writeAll(sink);
                sink.write(overflow, keptSize);
                overflow.clear();
            }
            throw sneakyThrow(new IOException(TextBuilders.withLong(expected, "expected ", " bytes but got ").append(this.bytesRead).toString()));
        }
        return read;
    }

    // Throws a checked exception that the overridden method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the checked IOException leaves read without a
        // throws clause.
        throw (T) thrown;
    }
}
