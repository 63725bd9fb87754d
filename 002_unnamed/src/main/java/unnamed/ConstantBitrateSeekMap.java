/*
 * Maps playback time to byte positions, and back, for a stream whose bytes follow
 * firstPacketPosition at a fixed bitrate in bits per second. Seek positions are rounded down to
 * whole blocks. When dataSize is -1 the map is unseekable and offers only the first packet
 * position, at time 0.
 */
package unnamed;

public final class ConstantBitrateSeekMap implements SeekMap, PositionSeeker {
    public final long dataSize;
    public final long firstPacketPosition;
    public final int blockSize;
    public final int bitrate;
    public final long dataSizeAfterFirstPacket;
    public final long durationUs;

    public ConstantBitrateSeekMap(int bitrate, int blockSize, long dataSize, long firstPacketPosition) {
        this.dataSize = dataSize;
        this.firstPacketPosition = firstPacketPosition;
        // A block size of -1 is treated as 1, so seeking then moves in single-byte steps.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        if (dataSize == -1) {
            this.dataSizeAfterFirstPacket = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSizeAfterFirstPacket = dataSize - firstPacketPosition;
            // Multiplying by 8,000,000 turns bytes into microseconds at a bitrate in bits per
            // second. For example, 16,000,000 bytes at 128,000 bit/s give 1,000,000,000 µs. A
            // dataSize below the first packet position counts as 0.
            this.durationUs = Math.max(0L, this.dataSizeAfterFirstPacket) * 8000000L / (long) bitrate;
        }
    }

    @Override
    public boolean isSeekable() {
        return this.dataSizeAfterFirstPacket != -1L;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (this.dataSizeAfterFirstPacket == -1L) {
            SeekPoint startPoint = new SeekPoint(0L, this.firstPacketPosition);
            return new SeekPoints(startPoint, startPoint);
        }

        // With bitrate 128,000, blockSize 418 and timeUs 1,000,000, the offset is 16,000 bytes,
        // rounded down to 15,884. ArrayUtils.clamp receives 0 and the last block start as its
        // bounds.
        long position = this.firstPacketPosition + ArrayUtils.clamp(
                (long) this.bitrate * timeUs / 8000000L / (long) blockSize * (long) blockSize,
                0L,
                this.dataSizeAfterFirstPacket - blockSize
        );
        long actualTimeUs = Math.max(0L, position - this.firstPacketPosition) * 8000000L / (long) this.bitrate;
        SeekPoint seekPoint1 = new SeekPoint(actualTimeUs, position);

        // When the rounded point falls before timeUs and another block fits, the next block is
        // offered as well. In the example, 15,884 maps to 992,750 µs, so 16,302 at 1,018,875 µs is
        // added.
        if (actualTimeUs < timeUs && position + (long) blockSize < this.dataSize) {
            long secondPosition = position + (long) this.blockSize;
            long secondTimeUs = Math.max(0L, secondPosition - this.firstPacketPosition) * 8000000L / (long) this.bitrate;
            SeekPoint seekPoint2 = new SeekPoint(secondTimeUs, secondPosition);
            return new SeekPoints(seekPoint1, seekPoint2);
        }

        return new SeekPoints(seekPoint1, seekPoint1);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public long getStartPosition() {
        return -1L;
    }

    @Override
    public long timeUsForPosition(long position) {
        return Math.max(0L, position - this.firstPacketPosition) * 8000000L / (long) this.bitrate;
    }
}
