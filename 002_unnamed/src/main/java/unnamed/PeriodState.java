/*
 * Mutable record for one period: key, value, count, start and end times in microseconds, and a set
 * of cue groups. Its helpers look up a group by index, count leading playable ids and locate the
 * group for a playback position. Equality and hashCode cover the same seven fields.
 */
package unnamed;

public final class PeriodState {
    public boolean isValid;
    public Object key;
    public Object value;
    public int count;
    public long startTimeUs;
    public long endTimeUs;
    public CueGroupSet groups = CueGroupSet.EMPTY;

    public PeriodState() {
    }

    public void checkGroup(int groupIndex) {
        // Throws NullPointerException if the bundle is null, and an index error if groupIndex is
        // out of range.
        this.groups.bundles[groupIndex].getClass();
    }

    public int countPlayable(int groupIndex) {
        UriBundle group = this.groups.bundles[groupIndex];

        int i;
        // The loop stops at the first id equal to 0 or 1. For ids {2, 2, 1, 0} the result is 2.
        // When no id is 0 or 1, the result is the array length.
        for(i = 0; i < group.ids.length && group.ids[i] != 0 && group.ids[i] != 1; ++i) {
            ;
        }

        return i;
    }

    public int findIndex(long positionUs) {
        CueGroupSet groupSet = this.groups;
        long startTimeUs = this.startTimeUs;
        long[] timestampsUs = groupSet.timestamps;
        int index;
        // Positions equal to Long.MIN_VALUE get -1. So do positions at or past a set start time,
        // where the sentinel -9223372036854775807 means the start time is unset.
        if (positionUs != Long.MIN_VALUE && (startTimeUs == -9223372036854775807L || positionUs < startTimeUs)) {
            for(index = 0; index < timestampsUs.length; ++index) {
                long groupTimeUs = timestampsUs[index];
                // The first timestamp that is Long.MIN_VALUE or later than the position wins. For
                // timestamps {1000, 5000} and position 3000, index 1 is chosen.
                if (groupTimeUs == Long.MIN_VALUE || positionUs < groupTimeUs) {
                    groupSet.bundles[index].getClass();
                    break;
                }
            }

            // Running off the end means no group qualifies, and -1 is returned.
            return index < timestampsUs.length ? index : -1;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && PeriodState.class.equals(o.getClass())) {
            PeriodState rhs = (PeriodState)o;
            return ArrayUtils.equal(this.key, rhs.key) && ArrayUtils.equal(this.value, rhs.value) && this.count == rhs.count && this.startTimeUs == rhs.startTimeUs && this.endTimeUs == rhs.endTimeUs && this.isValid == rhs.isValid && ArrayUtils.equal(this.groups, rhs.groups);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
        result = 31 * result + (this.value == null ? 0 : this.value.hashCode());
        result = 31 * result + this.count;
        // Each long is folded into an int by XOR-ing its high and low halves.
        result = 31 * result + (int)(this.startTimeUs ^ this.startTimeUs >>> 32);
        result = 31 * result + (int)(this.endTimeUs ^ this.endTimeUs >>> 32);
        result = 31 * result + (this.isValid ? 1 : 0);
        result = 31 * result + this.groups.hashCode();
        return result;
    }
}
