/*
 * Immutable record of a range key with a timestamp and index; hasFlag is true only when the key is
 * the flagged subtype of its kind with its flag set, otherwise false.
 */
package unnamed;

public final class RangeBound {
    public final Comparable key;
    public final int index;
    public final boolean hasFlag;
    public final long timestamp;

    public RangeBound(RangeKey key, long timestamp, int index) {
        this.key = key;
        this.timestamp = timestamp;
        this.index = index;
        this.hasFlag = (key instanceof FlaggedRangeKey) && ((FlaggedRangeKey) key).flag;
    }

    public RangeBound(RangeEndKey key, long timestamp, int index) {
        this.key = key;
        this.timestamp = timestamp;
        this.index = index;
        this.hasFlag = (key instanceof FlaggedRangeEndKey) && ((FlaggedRangeEndKey) key).flag;
    }
}
