/*
 * A value class with fixed text and a constant hash, where every instance equals every other
 * instance whatever arguments reached the superclass.
 */
package unnamed;

public final class AboutMinuteValue extends SizedBase {
    @Override
    public final String toString() {
        return "AboutMinute(minute=1)";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final boolean equals(Object otherMagnitude) {
        if (this == otherMagnitude) {
            return true;
        }
        return otherMagnitude instanceof AboutMinuteValue;
    }

    public AboutMinuteValue(int i, byte b) {
        super(i, b);
    }
}
