/*
 * Era field with a single fixed value: it always prints as "BE", so its text is at most two
 * characters, and it has no upper time limit. Setting it accepts only "BE" or "1" and leaves the
 * instant unchanged.
 */
package unnamed;

import java.util.Locale;

public final class BuddhistEraField extends DateTimeFieldBase {
    @Override
    public final int getMaximumTextLength(Locale locale) {
        return 2;
    }

    @Override
    public final String getAsText(int i, Locale locale) {
        return "BE";
    }

    @Override
    public final long getMaxValueMillis(long j) {
        return Long.MAX_VALUE;
    }

    @Override
    public final long set(long j, String str, Locale locale) {
        if ("BE".equals(str) || "1".equals(str)) {
            return j;
        }
        // Any other text, including null, raises InvalidFieldValueException.
        throw new InvalidFieldValueException(DurationFieldType.b, str);
    }

    public BuddhistEraField(DurationFieldType durationFieldType) {
        super(durationFieldType);
    }
}
