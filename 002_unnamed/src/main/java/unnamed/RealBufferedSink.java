/*
 * Buffers writes in memory and forwards them to an underlying Sink. Each write method appends to
 * its own Buffer2 and then calls emitCompleteSegments, which pushes only whole segments downstream
 * and keeps a partly filled tail buffered. emit and flush push everything, and flush also flushes
 * the sink. After close, the closed flag routes the write, emit and flush methods to Checks.fail
 * instead of touching the buffer.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Staging area for all writes; bytes stay here until they fill a segment or an explicit emit,
     * flush or close sends them to sink.
     */
    public final Buffer2 buffer;
    /**
     * Set only by close and never cleared, so a closed instance stays closed.
     */
    public boolean closed;
    public final Sink sink;

    public RealBufferedSink(Sink sink2) {
        this.sink = sink2;
        this.buffer = new Buffer2();
    }

    @Override
    public final Buffer2 buffer2() {
        return this.buffer;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        // The return after Checks.fail is reached only if that call comes back without throwing.
        if (this.closed) {
            Checks.fail("closed");
            return;
        }
        this.buffer.write(source, byteCount);
        // Whole segments go out right away, while a partly filled last segment waits for more
        // data.
        emitCompleteSegments();
    }

    @Override
    public final int write(ByteBuffer buffer2) {
        if (this.closed) {
            Checks.fail("closed");
            return 0;
        }
        // The count comes from the buffer write, so it reflects bytes copied into memory, not
        // bytes delivered to sink.
        int result = this.buffer.write(buffer2);
        emitCompleteSegments();
        return result;
    }

    @Override
    public final BufferedSink write(byte[] source) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.write(source, 0, source.length);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeRange(int offset, int byteCount, byte[] source) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.write(source, offset, byteCount);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeDecimalLong(long v) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.writeDecimalLong(v);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeHexadecimalLong(long v) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.writeHexadecimalLong(v);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeByte(int b) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.writeByte(b);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeShort(int s) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.writeShort(s);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.writeInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink emitCompleteSegments() {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        // Counts only full segments: if buffered data fills two segments and part of a third, only
        // the first two are written and the rest stays buffered.
        long byteCount = this.buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(this.buffer, byteCount);
        }
        return this;
    }

    @Override
    public final BufferedSink emit() {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        // Unlike emitCompleteSegments, sends every buffered byte including a partial segment, but
        // does not flush the sink.
        long byteCount = this.buffer.size;
        if (byteCount > 0) {
            this.sink.write(this.buffer, byteCount);
        }
        return this;
    }

    @Override
    public final void flush() {
        if (this.closed) {
            Checks.fail("closed");
            return;
        }
        // Buffered bytes must reach the sink before its flush, or they would be left out of what
        // gets flushed.
        long byteCount = this.buffer.size;
        if (byteCount > 0) {
            this.sink.write(this.buffer, byteCount);
        }
        this.sink.flush();
    }

    @Override
    public final void close() {
        // A second close does nothing, because the flag is already set.
        if (!this.closed) {
            Throwable thrown2 = null;
            // The buffered tail is written first; a failure here is remembered rather than thrown,
            // so the sink still gets closed.
            try {
                if (this.buffer.size > 0) {
                    Sink sink2 = this.sink;
                    Buffer2 buffer2 = this.buffer;
                    sink2.write(buffer2, buffer2.size);
                }
            } catch (Throwable th) {
                thrown2 = th;
            }
            try {
                this.sink.close();
            } catch (Throwable th2) {
                // Only the first failure is kept: after a failed write, an error from closing the
                // sink is dropped in favour of the write error.
                if (thrown2 == null) {
                    thrown2 = th2;
                }
            }
            // Marked closed even when writing or closing failed, so later calls are refused either
            // way.
            this.closed = true;
            if (thrown2 != null) {
                // sneakyThrow rethrows the stored Throwable unchanged, checked or not, so the
                // outer throw is never actually reached.
                throw sneakyThrow(thrown2);
            }
        }
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.writeUtf8(string);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final long transferFrom(ByteSource source) {
        // Reads up to 8192 bytes per step into the buffer until source returns -1, emitting whole
        // segments after each read; the total counts bytes read, including any still buffered at
        // return.
        long totalBytesRead = 0;
        while (true) {
            long readCount = source.read(this.buffer, 8192);
            if (readCount == -1) {
                return totalBytesRead;
            }
            totalBytesRead += readCount;
            emitCompleteSegments();
        }
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        }
        this.buffer.writeByteString(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final OutputStream outputStream() {
        // Each call makes a new stream around this sink.
        return new BufferOutputStream(this, (byte) 1);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
