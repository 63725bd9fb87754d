/*
 * An immutable value that pairs a lower and an upper day count and passes a fixed string resource
 * and code to its base. Equality, hashing and the text form all use both counts.
 */
package unnamed;

import com.milenex.android2.R;

public final class DailyRange extends SizedBase {
    public final int lowerDays;
    public final int upperDays;

    public DailyRange(int lowerDays, int upperDays) {
        super(R.string.zuia_static_wait_time_banner_join_days, (byte)5);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyRange)) {
            return false;
        }
        DailyRange dailyRange = (DailyRange) other;
        if (lowerDays != dailyRange.lowerDays) {
            return false;
        }
        return upperDays == dailyRange.upperDays;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × lowerDays + upperDays, so lowerDays=2 and upperDays=5 hash to 67, which
        // stays consistent with equals comparing both fields.
        return Integer.hashCode(upperDays) + (Integer.hashCode(lowerDays) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyRange(lowerDays=");
        sb.append(lowerDays);
        sb.append(", upperDays=");
        // The helper receives upperDays and the closing parenthesis, which finish the text started
        // above.
        return StringUtils.appendAndClose(sb, upperDays, ')');
    }
}
