/*
 * Computes a position by adding the bounds' position, the rounded clock reading and the reader's
 * aligned content offset; a reading carrying the unspecified marker reuses the last good one.
 */
package unnamed;

public final class TimestampedReader implements ReadableSource {
    public final ByteSource2 reader;
    public final TimeSource clock;
    public long lastTimestamp;

    public TimestampedReader(ByteSource2 reader, TimeSource clock) {
        this.reader = reader;
        this.clock = clock;
        // Starts at 0, so an unspecified first reading falls back to 0.
        this.lastTimestamp = 0L;
    }

    @Override
    public final long read(AnchorBounds bounds, long windowSize, LayoutDirection hint, long contentSize) {
        long j = this.clock.getTimeUs();
        // a packed pair of NaN floats marks an unspecified value; fall back to the last one
        if ((0x7fffffff7fffffffL & j) == 9205357640488583168L) {
            j = this.lastTimestamp;
        }
        this.lastTimestamp = j;
        long content = this.reader.align(contentSize, 0L, hint);
        return LongValue.plus(LongValue.plus(bounds.getPosition(), ComposerSetters.roundOffset(j)), content);
    }
}
