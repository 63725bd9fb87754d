/*
 * Byte source with two modes, chosen by the constructor and kept in kind. Kind 0 wraps another
 * ByteSource so that each read and close runs between enter and exit of an AsyncTimeout, and an
 * elapsed timeout becomes the timeout's exception. Kind 1 reads an InputStream straight into the
 * sink's segments and checks a Timeout before each read. Checked exceptions escape through
 * rethrow$, because read and close declare none.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import kotlin.text.StringsKt;

public final class TimeoutWrappingSource implements ByteSource {

    /**
     * 0 for the AsyncTimeout constructor and 1 for the InputStream one. Each switch sends any
     * non-zero value down the InputStream path.
     */
    public final byte kind;
    /**
     * Holds the AsyncTimeout or the InputStream, while second holds the wrapped ByteSource or the
     * Timeout.
     */
    public final Object first;
    public final Object second;

    public TimeoutWrappingSource(AsyncTimeout asyncTimeout, ByteSource byteSource) {
        this.kind = 0;
        this.first = asyncTimeout;
        this.second = byteSource;
    }

    public TimeoutWrappingSource(InputStream inputStream, Timeout timeout) {
        this.kind = 1;
        // Both arguments fail fast on null here, unlike in the kind 0 constructor.
        inputStream.getClass();
        timeout.getClass();
        this.first = inputStream;
        this.second = timeout;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                try {
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.first;
                    Closeable byteSource = (ByteSource) this.second;
                    asyncTimeout.enter();
                    try {
                        try {
                            byteSource.close();
                        } catch (IOException e) {
                            // If exit reports the deadline passed, an IOException is replaced by
                            // the timeout's exception built from it; otherwise it propagates
                            // unchanged.
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        // Any throwable still leaves the timeout before propagating.
                        asyncTimeout.exit();
                        throw th;
                    }
                    // A close that succeeded but finished after the deadline still fails, with a
                    // timeout exception built from null.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    return;
                } catch (Throwable thRethrow) {
                    throw rethrow$(thRethrow);
                }
            default:
                try {
                    ((InputStream) this.first).close();
                    return;
                } catch (Throwable thRethrow) {
                    throw rethrow$(thRethrow);
                }
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        switch (this.kind) {
            case 0:
                try {
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.first;
                    ByteSource byteSource = (ByteSource) this.second;
                    sink.getClass();
                    asyncTimeout.enter();
                    long result;
                    try {
                        try {
                            // lets the IOException catch below compile, as read declares no checked exception
                            if (false) {
                                throw (IOException) null;
                            }
                            result = byteSource.read(sink, byteCount);
                        } catch (IOException e) {
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        asyncTimeout.exit();
                        throw th;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    return result;
                } catch (Throwable thRethrow) {
                    throw rethrow$(thRethrow);
                }
            default:
                try {
                    sink.getClass();
                    // A zero request returns 0 without touching the stream or the timeout.
                    if (byteCount == 0) {
                        return 0L;
                    }
                    if (byteCount < 0) {
                        // Negative counts are rejected, and 0 is returned only if Checks.fail
                        // itself returns.
                        Checks.fail(FragmentTransactions.buildMessage(byteCount, "byteCount < 0: "));
                        return 0L;
                    }
                    try {
                        ((Timeout) this.second).throwIfReached();
                        Segment segmentWritableSegment = sink.writableSegment(1);
                        // Reads no more than fits in the tail segment's 8192 bytes. With limit
                        // 8000 and byteCount 1000, at most 192 bytes are read.
                        int maxToRead = (int) Math.min(byteCount, 8192 - segmentWritableSegment.limit);
                        int bytesRead = ((InputStream) this.first).read(segmentWritableSegment.data, segmentWritableSegment.limit, maxToRead);
                        if (bytesRead == -1) {
                            // At end of stream, a tail segment holding no data is unlinked and
                            // returned to the pool, so the sink keeps no empty segment.
                            if (segmentWritableSegment.pos == segmentWritableSegment.limit) {
                                sink.head = segmentWritableSegment.pop();
                                SegmentPool.recycle(segmentWritableSegment);
                            }
                            return -1L;
                        }
                        // A successful read advances both the segment's limit and the sink's size
                        // by the number of bytes read.
                        segmentWritableSegment.limit += bytesRead;
                        long count = bytesRead;
                        sink.size += count;
                        return count;
                    } catch (AssertionError e2) {
                        // An AssertionError that has a cause and whose message passes StringsKt.E
                        // against "getsockname failed" is rethrown wrapped in an IOException. Any
                        // other AssertionError propagates unchanged.
                        if (e2.getCause() != null) {
                            String message = e2.getMessage();
                            if ((message != null ? StringsKt.E(message, "getsockname failed", false) : false)) {
                                throw new IOException(e2);
                            }
                        }
                        throw e2;
                    }
                } catch (Throwable thRethrow) {
                    throw rethrow$(thRethrow);
                }
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                // The AsyncTimeout also serves as this source's timeout.
                return (AsyncTimeout) this.first;
            default:
                return (Timeout) this.second;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((ByteSource) this.second) + ")";
            default:
                return "source(" + ((InputStream) this.first) + ")";
        }
    }

    /**
     * Throws any Throwable unchecked by casting it through the type parameter. The declared
     * RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
