/*
 * A value type with no state: every instance equals every other, hashes to 0, and prints
 * CompositingStrategy(value=0).
 */
package unnamed;

public final class CompositingStrategyAuto {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositingStrategyAuto)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "CompositingStrategy(value=0)";
    }
}
