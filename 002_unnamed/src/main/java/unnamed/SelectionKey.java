/*
 * Immutable key pairing a target with an optional group, child, timestamp and index, where -1
 * marks an absent value. Equality and hashing cover all five fields, so keys behave as values in
 * hash maps and sets.
 */
package unnamed;

public final class SelectionKey {
    public final Object target;
    public final int groupId;
    public final int childId;
    public final long timestamp;
    public final int index;

    public SelectionKey(Object target, long timestamp) {
        this(target, -1, -1, timestamp, -1);
    }

    public SelectionKey(Object target, long timestamp, int index) {
        this(target, -1, -1, timestamp, index);
    }

    public SelectionKey(Object target) {
        // The single-argument form leaves all four numeric fields at -1.
        this(target, -1L);
    }

    public SelectionKey(Object target, int groupId, int childId, long timestamp, int index) {
        this.target = target;
        this.groupId = groupId;
        this.childId = childId;
        this.timestamp = timestamp;
        this.index = index;
    }

    public final SelectionKey withTarget(Object target) {
        // Returns this same instance when the targets are equal, so no copy is made. The target
        // must be non-null, because equals and hashCode call into it.
        if (this.target.equals(target)) return this;
        return new SelectionKey(target, groupId, childId, timestamp, index);
    }

    public final boolean hasGroup() {
        return groupId != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SelectionKey)) return false;

        SelectionKey otherKey = (SelectionKey) other;
        return target.equals(otherKey.target) &&
                groupId == otherKey.groupId &&
                childId == otherKey.childId &&
                timestamp == otherKey.timestamp &&
                index == otherKey.index;
    }

    @Override
    public final int hashCode() {
        int result = 527 + target.hashCode();
        result = 31 * result + groupId;
        result = 31 * result + childId;
        // Only the low 32 bits of the timestamp feed the hash. For example, timestamps 1 and
        // 4294967297 hash alike, and equals still tells them apart.
        result = 31 * result + (int) timestamp;
        result = 31 * result + index;
        return result;
    }
}
