/*
 * Remembers the last end, time, value array and packed key so that updateState can report whether
 * anything changed. advanceNode updates a TrackNode only when its timestamp moves forward.
 */
package unnamed;

public final class FrameState {
    public long lastId = -1;
    public final NodeList nodes = new NodeList();
    public TrackNode node = null;
    public long previousEnd = 0;
    public long previousTime = 0;
    public long packedKey = 0;
    public float[] values = null;

    public final void advanceNode(TrackNode trackNode, long first, long second, float[] matrix, long timestamp) {
        // The explicit Long.MIN_VALUE check is needed because the subtraction overflows for a
        // never-stamped node: 5 minus Long.MIN_VALUE wraps to a negative number.
        if (timestamp - trackNode.lastTimestamp > 0 || trackNode.lastTimestamp == Long.MIN_VALUE) {
            trackNode.lastTimestamp = timestamp;
            trackNode.update(trackNode.startValue, trackNode.endValue, first, second, matrix);
        }
    }

    public final boolean updateState(long end, long time, float[] values, int keyHigh, int keyLow) {
        boolean changed;
        if (!LongValue.areEqual(time, this.previousTime)) {
            this.previousTime = time;
            changed = true;
        } else {
            changed = false;
        }
        if (!LongValue.areEqual(end, this.previousEnd)) {
            this.previousEnd = end;
            changed = true;
        }
        // Any non-null array counts as a change, even the same array passed again.
        if (values != null) {
            this.values = values;
            changed = true;
        }
        // Masking keyLow stops sign extension. Keys 1 and -1 pack to 0x1FFFFFFFF; without the
        // mask, the result would be -1.
        long key = ((long) keyHigh << 32) | (keyLow & 4294967295L);
        if (key != this.packedKey) {
            this.packedKey = key;
            return true;
        }
        return changed;
    }
}
