/*
 * Describes a stream split into consecutive chunks through parallel arrays of sizes, byte offsets,
 * durations and start times, and answers duration, seekability and seek-point queries from them.
 * The constructor keeps the arrays as passed, without copying, and derives the total duration from
 * the last chunk. getSeekPoints maps a target time onto the chunk starts around it.
 */
package unnamed;

import java.util.Arrays;

/** {@link EventListener3} that consists of multiple chunks. */
public final class ChunkIndex implements EventListener3 {

    public final int length;

    public final int[] sizes;

    public final long[] offsets;

    public final long[] durationsUs;

    public final long[] timesUs;

    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets,
                      long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;

        // The chunk count comes from sizes alone, so the other arrays must be at least this long
        // for index-based access to hold.
        length = sizes.length;
        if (length > 0) {
            final int lastIndex = length - 1;
            // Total duration is the last chunk's start time plus its duration; for example, times
            // {0, 1000, 2000} with durations {1000, 1000, 1500} give 3500.
            durationUs = durationsUs[lastIndex] + timesUs[lastIndex];
        } else {
            durationUs = 0L;
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long seekTimeUs) {
        final long[] times = this.timesUs;
        final int index = ArrayUtils.binarySearchFloor(times, seekTimeUs, true);
        final SeekPoint seekPoint = new SeekPoint(times[index], this.offsets[index]);
        
        // A single point is returned when the found chunk starts at or after the target or is the
        // last chunk. Otherwise the next chunk's start is added as the second point: with times
        // {0, 1000, 2000}, a 1500 target that lands on index 1 yields points at 1000 and 2000.
        if (times[index] >= seekTimeUs || index == length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            return new SeekPoints(seekPoint, new SeekPoint(times[index + 1], offsets[index + 1]));
        }
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + length
            + ", sizes=" + Arrays.toString(sizes)
            + ", offsets=" + Arrays.toString(offsets)
            + ", timeUs=" + Arrays.toString(timesUs)
            + ", durationsUs=" + Arrays.toString(durationsUs) + ")";
    }
}
