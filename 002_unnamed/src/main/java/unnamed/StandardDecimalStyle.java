/*
 * Value type for a single standard decimal style whose instances are all equal, share one fixed
 * hash code and print the same text.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class StandardDecimalStyle {
    public static final StandardDecimalStyle STANDARD = new StandardDecimalStyle();

    static {
        new ConcurrentHashMap(16, 0.75f, 2);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any instance equals any other, which matches the constant hashCode of 182.
        if (object instanceof StandardDecimalStyle) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 182;
    }

    @Override
    public final String toString() {
        return "DecimalStyle[" + 0 + "+-.]";
    }
}
