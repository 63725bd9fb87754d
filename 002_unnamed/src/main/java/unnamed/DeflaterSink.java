/*
 * Compresses written bytes with a java.util.zip.Deflater and appends the output to a buffered
 * sink's segment buffer. write feeds each source segment to the deflater and drains it at once.
 * flush uses sync-flush mode so that everything written so far reaches the downstream sink. close
 * finishes the stream, ends the deflater and closes the downstream sink. Segments used up on
 * either side go back to SegmentPool.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    public boolean closed;
    public final Deflater deflater;
    public final RealBufferedSink sink;

    public DeflaterSink(RealBufferedSink realBufferedSink, Deflater deflater) {
        this.sink = realBufferedSink;
        this.deflater = deflater;
    }

    /**
     * Drains the deflater into the tail segment of the sink's buffer until it reports that it
     * needs input; true selects Deflater.SYNC_FLUSH (mode 2). Each pass fills at most the
     * segment's free space, 8192 minus limit; for example, a limit of 8000 leaves room for 192
     * bytes.
     */
    public final void deflate(boolean z) {
        int deflate;
        RealBufferedSink realBufferedSink = this.sink;
        Buffer2 buffer = ((RealBufferedSink) realBufferedSink).buffer;
        while (true) {
            Segment segmentWritableSegment = buffer.writableSegment(1);
            byte[] bArr = segmentWritableSegment.data;
            int i = segmentWritableSegment.limit;
            Deflater deflater = this.deflater;
            try {
                if (z) {
                    deflate = deflater.deflate(bArr, i, 8192 - i, 2);
                } else {
                    deflate = deflater.deflate(bArr, i, 8192 - i);
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }
            if (deflate > 0) {
                segmentWritableSegment.limit += deflate;
                buffer.size += (long) deflate;
                ((RealBufferedSink) realBufferedSink).emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // If the segment received no output, it is unlinked from the buffer and recycled
                // so that no empty segment is left behind.
                if (segmentWritableSegment.pos == segmentWritableSegment.limit) {
                    buffer.head = segmentWritableSegment.pop();
                    SegmentPool.recycle(segmentWritableSegment);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // Each of the three steps runs even if an earlier one failed. Only the first error is
        // rethrown, and only after closed has been set.
        Throwable error = null;
        try {
            this.deflater.finish();
            deflate(false);
        } catch (Throwable th) {
            error = th;
        }
        try {
            this.deflater.end();
        } catch (Throwable th2) {
            if (error == null) {
                error = th2;
            }
        }
        try {
            this.sink.close();
        } catch (Throwable th3) {
            if (error == null) {
                error = th3;
            }
        }
        this.closed = true;
        if (error != null) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void flush() {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public Timeout timeout() {
        return ((RealBufferedSink) this.sink).sink.timeout();
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        // Calling getClass forces a NullPointerException when source is null.
        source.getClass();
        AppHelpers.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0) {
            Segment segment = source.head;
            segment.getClass();
            // Each pass takes at most one segment. The deflater must be drained before the next
            // chunk, because setInput replaces any pending input rather than adding to it.
            int iMin = (int) Math.min(byteCount, segment.limit - segment.pos);
            this.deflater.setInput(segment.data, segment.pos, iMin);
            deflate(false);
            long j = iMin;
            source.size -= j;
            int i = segment.pos + iMin;
            segment.pos = i;
            if (i == segment.limit) {
                source.head = segment.pop();
                SegmentPool.recycle(segment);
            }
            byteCount -= j;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
