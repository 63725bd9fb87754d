/*
 * Maps between byte positions and playback times for a stream with a constant bitrate, and aligns
 * seek positions to fixed-size blocks. Every time is computed as (bytes past the start offset) *
 * 8,000,000 / bitrate microseconds. When the input length is -1 (unknown), the data size and end
 * position are -1 and the duration gets a sentinel value. getSeekTargets returns one block-aligned
 * point, or two points that bracket the requested time.
 */
package unnamed;

public final class FixedSegmentIndex implements SeekIndex, SeekableSource {
    public final long inputLength;
    public final long startOffset;
    public final int blockSize;
    public final int bitrate;
    public final boolean allowSeek;
    public final long dataSize;
    public final long durationUs;
    public final long startPosition;
    public final int bitrateValue;
    public final int blockSizeRaw;
    public final boolean seekable;
    public final long maxPosition;

    public FixedSegmentIndex(long inputLength, long startOffset, int bitrate, int blockSizeRaw, boolean allowSeek) {
        this.inputLength = inputLength;
        this.startOffset = startOffset;
        // A raw block size of -1 is treated as 1, so seek positions are then aligned to single
        // bytes.
        this.blockSize = blockSizeRaw == -1 ? 1 : blockSizeRaw;
        this.bitrate = bitrate;
        this.allowSeek = allowSeek;
        if (inputLength == -1L) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            long size = inputLength - startOffset;
            this.dataSize = size;
            // Example: 1,000,000 bytes at bitrate 128,000 give 1,000,000 * 8,000,000 / 128,000 =
            // 62,500,000 µs. A negative size counts as 0.
            this.durationUs = Math.max(0L, size) * 8000000L / bitrate;
        }
        this.startPosition = startOffset;
        this.bitrateValue = bitrate;
        this.blockSizeRaw = blockSizeRaw;
        this.seekable = allowSeek;
        this.maxPosition = inputLength == -1L ? -1L : inputLength;
    }

    @Override
    public final long getTimeUsAtPosition(long position) {
        return Math.max(0L, position - this.startOffset) * 8000000L / this.bitrate;
    }

    @Override
    public final SeekTargets getSeekTargets(long timeUs) {
        long size = this.dataSize;
        long start = this.startOffset;
        // With an unknown length and seeking not allowed, the only target is time 0 at the start
        // offset.
        if (size == -1L && !this.allowSeek) {
            SeekTarget target = new SeekTarget(0L, start);
            return new SeekTargets(target, target);
        }
        int rate = this.bitrate;
        // Example: bitrate 128,000 and timeUs 1,000,000 give 16,000 bytes, which align down to
        // 15,360 with block 1,024. With a known size, the position is capped at size - block so
        // that a whole block remains to read.
        long bytes = rate * timeUs / 8000000L;
        long block = this.blockSize;
        long aligned = bytes / block * block;
        long position = Math.max(size != -1L ? Math.min(aligned, size - block) : aligned, 0L) + start;
        long positionTimeUs = Math.max(0L, position - start) * 8000000L / rate;
        SeekTarget target = new SeekTarget(positionTimeUs, position);
        // If the aligned point lands before the requested time, the next block is offered as a
        // second target, provided it starts before the end of the input.
        if (size != -1L && positionTimeUs < timeUs) {
            long nextPosition = position + block;
            if (nextPosition < this.inputLength) {
                long nextTimeUs = Math.max(0L, nextPosition - start) * 8000000L / rate;
                SeekTarget next = new SeekTarget(nextTimeUs, nextPosition);
                return new SeekTargets(target, next);
            }
        }
        return new SeekTargets(target, target);
    }

    @Override
    public final long getDataEndPosition() {
        return this.maxPosition;
    }

    @Override
    public final boolean isSeekable() {
        // Seekable when the data size is known or allowSeek was set.
        return this.dataSize != -1L || this.allowSeek;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final int getBitrateValue() {
        return this.bitrateValue;
    }
}
