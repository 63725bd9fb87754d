/*
 * Seek map for a source that cannot really be seeked: every request maps to a single point built
 * from the requested value, it is always ready, and it reports no known length.
 */
package unnamed;

public final class UnseekableSeekMap implements SeekableSource {
    @Override
    public final SeekPointPair pageAt(long j) {
        SeekPosition seekPoint = new SeekPosition(j, 0L);
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final long getLength() {
        // unset length
        return -9223372036854775807L;
    }
}
