/*
 * Two sink kinds in one class, chosen by `type`. Type 0 wraps another Sink so that each close,
 * flush and written chunk runs between `AsyncTimeout` enter and exit. A timed-out exit is turned
 * into the timeout's exception. Type 1 writes buffer segments directly to an OutputStream and
 * checks a `Timeout` before each segment. `delegate` and `secondary` hold different objects per
 * type, and `timeout()` and `toString` pick accordingly. Each failure is rethrown through
 * `rethrow`, so checked exceptions pass out of methods that declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements Sink {
    /**
     * 0 means `delegate` is an `AsyncTimeout` and `secondary` a Sink. 1 means `delegate` is an
     * OutputStream and `secondary` a `Timeout`.
     */
    public final byte type;
    public final Object delegate;
    public final Object secondary;

    public TimeoutSink(AsyncTimeout asyncTimeout, Sink sink) {
        this.type = 0;
        this.delegate = asyncTimeout;
        this.secondary = sink;
    }

    public TimeoutSink(OutputStream outputStream, Timeout timeout) {
        this.type = 1;
        // A null stream throws NullPointerException here.
        outputStream.getClass();
        this.delegate = outputStream;
        this.secondary = timeout;
    }

    @Override
    public final void close() {
        try {
            int i = this.type;
            Object obj = this.delegate;
            switch (i) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) obj;
                    Sink sink = (Sink) this.secondary;
                    // The timeout is entered before closing, so a hung close can be timed out.
                    asyncTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            // On IOException, if `exit` reports the deadline passed, the timeout
                            // exception wrapping `e` is thrown; otherwise `e` itself is thrown.
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        // Any other failure still calls `exit` before propagating, so the timeout
                        // does not stay entered.
                        asyncTimeout.exit();
                        throw th;
                    }
                    // If the close succeeded but the deadline passed, a timeout exception with no
                    // cause is thrown.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) obj).close();
                    return;
            }
        } catch (Throwable th2) {
            // `rethrow` always throws, so the `throw null` after it is never reached.
            rethrow(th2);
            throw null;
        }
    }

    @Override
    public final void flush() {
        try {
            int i = this.type;
            Object obj = this.delegate;
            switch (i) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) obj;
                    Sink sink = (Sink) this.secondary;
                    asyncTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        asyncTimeout.exit();
                        throw th;
                    }
                    // The same rule as for close: a flush that finished after the deadline still
                    // fails with a timeout exception.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout._access$newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) obj).flush();
                    return;
            }
        } catch (Throwable th2) {
            rethrow(th2);
            throw null;
        }
    }

    @Override
    public final Timeout timeout() {
        // Type 0 is its own timeout, while type 1 returns the `Timeout` it was built with.
        switch (this.type) {
            case 0:
                return (AsyncTimeout) this.delegate;
            default:
                return (Timeout) this.secondary;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "AsyncTimeout.sink(" + ((Sink) this.secondary) + ")";
            default:
                return "sink(" + ((OutputStream) this.delegate) + ")";
        }
    }

    @Override
    public final void write(Buffer2 buffer2, long j) {
        try {
            int i = this.type;
            Object obj = this.delegate;
            Object obj2 = this.secondary;
            buffer2.getClass();
            switch (i) {
                case 0:
                    // `j` is range-checked against the buffer size before any byte is written.
                    AppHelpers.checkOffsetAndCount(buffer2.size, 0L, j);
                    long j2 = j;
                    // Writes `j` bytes in chunks, each timed separately. For example, with
                    // 8192-byte segments and `j` of 100000, the first chunk is 65536 and the
                    // second is 34464.
                    while (j2 > 0) {
                        Segment segment = buffer2.head;
                        segment.getClass();
                        long j3 = 0;
                        while (true) {
                            // Segments are summed until the total reaches 65536 or the remaining
                            // count. A chunk can exceed 65536 when the last segment added pushes
                            // past it, and is cut to the remaining count when that is smaller.
                            if (j3 >= 65536) {
                                break;
                            }
                            j3 += segment.limit - segment.pos;
                            if (j3 >= j2) {
                                j3 = j2;
                                break;
                            } else {
                                segment = segment.next;
                                segment.getClass();
                            }
                        }
                        AsyncTimeout asyncTimeout = (AsyncTimeout) obj;
                        Sink sink = (Sink) obj2;
                        // Each chunk gets its own enter and exit, so the deadline applies per
                        // chunk and not to the whole write.
                        asyncTimeout.enter();
                        try {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                sink.write(buffer2, j3);
                            } catch (IOException e) {
                                throw asyncTimeout.exit() ? asyncTimeout._access$newTimeoutException(e) : e;
                            }
                        } catch (Throwable th) {
                            asyncTimeout.exit();
                            throw th;
                        }
                        // A chunk that finished after the deadline fails with a timeout exception,
                        // and the remaining bytes are not written.
                        if (asyncTimeout.exit()) {
                            throw asyncTimeout._access$newTimeoutException(null);
                        }
                        j2 -= j3;
                    }
                    return;
                default:
                    AppHelpers.checkOffsetAndCount(buffer2.size, 0L, j);
                    // Before each segment `throwIfReached` stops the write once the timeout is
                    // reached.
                    while (j > 0) {
                        ((Timeout) obj2).throwIfReached();
                        Segment segment2 = buffer2.head;
                        segment2.getClass();
                        // At most one segment's readable bytes are written per step, capped by
                        // what remains of `j`.
                        int min = (int) Math.min(j, segment2.limit - segment2.pos);
                        OutputStream outputStream = (OutputStream) obj;
                        byte[] bArr = segment2.data;
                        int i2 = segment2.pos;
                        outputStream.write(bArr, i2, min);
                        int i3 = i2 + min;
                        // The segment's read position, the remaining count and the buffer size all
                        // shrink by the bytes written, keeping the buffer consistent if a later
                        // step throws.
                        segment2.pos = i3;
                        long j4 = min;
                        j -= j4;
                        buffer2.size -= j4;
                        // A fully read segment is unlinked from the head and given back to
                        // `SegmentPool`.
                        if (i3 == segment2.limit) {
                            buffer2.head = segment2.pop();
                            SegmentPool.recycle(segment2);
                        }
                    }
                    return;
            }
        } catch (Throwable th2) {
            rethrow(th2);
            throw null;
        }
    }

    /**
     * The cast to the type parameter is unchecked, so any Throwable, including a checked
     * IOException, leaves methods whose signatures declare none.
     */
    private static <T extends Throwable> void rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
