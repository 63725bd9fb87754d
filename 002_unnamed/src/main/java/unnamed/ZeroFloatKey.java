package unnamed;

/**
 * Carries no state, so every instance equals every other and all share one hash.
 */
public final class ZeroFloatKey {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ZeroFloatKey.class != o.getClass()) {
            return false;
        }
        // the only compared value is the constant 0.0F on both sides
        return Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public final int hashCode() {
        // Constant hash; floatToIntBits(0.0F) is 0, so every instance hashes to 16337.
        return Float.floatToIntBits(0.0F) + 16337;
    }
}
