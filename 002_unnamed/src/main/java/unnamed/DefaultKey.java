/*
 * Fieldless key type: every DefaultKey equals every other one and all share one constant hash
 * code. Loading the class calls KeyConstants.of for 0 through 3.
 */
package unnamed;

public final class DefaultKey {
    static {
        KeyConstants.of(0);
        KeyConstants.of(1);
        KeyConstants.of(2);
        KeyConstants.of(3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultKey)) {
            return false;
        }
        int defaultValue = KeyConstants.DEFAULT;
        return true;
    }

    @Override
    public final int hashCode() {
        // Evaluates to 16337 * 31 * 31 = 15699857 for every instance, which stays consistent with
        // equals.
        return ((16337 + 0) * 31 + 0) * 31;
    }
}
