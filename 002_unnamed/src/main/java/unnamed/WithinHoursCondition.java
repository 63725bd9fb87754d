/*
 * Wait-time condition for a number of hours, tied to the join-within-hours string resource and
 * byte 5 in SizedBase. Equality and hashing depend only on upperHours. toString prints
 * WithinHours(upperHours=N).
 */
package unnamed;

import com.milenex.android2.R;

public final class WithinHoursCondition extends SizedBase {
    public final int upperHours;

    public WithinHoursCondition(int upperHours) {
        super(R.string.zuia_static_wait_time_banner_join_within_hours, (byte) 5);
        this.upperHours = upperHours;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithinHoursCondition)) {
            return false;
        }
        if (this.upperHours != ((WithinHoursCondition) obj).upperHours) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.upperHours);
    }

    @Override
    public final String toString() {
        return StringUtils.append(new StringBuilder("WithinHours(upperHours="), this.upperHours, ')');
    }
}
