/*
 * Fieldless value class: every instance equals every other ZeroFloatValue and all share one hash,
 * because both methods use only the constant 0.0f.
 */
package unnamed;

public final class ZeroFloatValue {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass() && Float.compare(0.0f, 0.0f) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
