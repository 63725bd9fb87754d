/*
 * Condition built on a fixed string resource and tag that holds an upper bound in minutes.
 * Equality, hashing and the text form depend only on that bound.
 */
package unnamed;

import com.milenex.android2.R;

public final class WithinMinutesCondition extends SizedBase {
    public final int upperMinutes;

    public WithinMinutesCondition(int i) {
        super(R.string.zuia_static_wait_time_banner_join_within_minutes, (byte) 5);
        this.upperMinutes = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the minute bound is compared, because the superclass arguments are the same
        // constants for every instance, so two conditions with equal bounds are equal.
        if (!(other instanceof WithinMinutesCondition)) {
            return false;
        }
        WithinMinutesCondition withinMinutesCondition = (WithinMinutesCondition) other;
        return this.upperMinutes == withinMinutesCondition.upperMinutes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.upperMinutes);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("WithinMinutes(upperMinutes="), this.upperMinutes, ')');
    }
}
