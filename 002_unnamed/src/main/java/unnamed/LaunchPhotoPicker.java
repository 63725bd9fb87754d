/*
 * SealedBase variant that carries how many photo slots remain. Equality depends only on
 * remainingSlots, so two instances with the same count are interchangeable.
 */
package unnamed;

public final class LaunchPhotoPicker extends SealedBase {
    public final int remainingSlots;

    public LaunchPhotoPicker(int remainingSlots) {
        this.remainingSlots = remainingSlots;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LaunchPhotoPicker)) {
            return false;
        } else {
            LaunchPhotoPicker that = (LaunchPhotoPicker) other;
            return this.remainingSlots == that.remainingSlots;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 3 hashes to 3.
        return Integer.hashCode(this.remainingSlots);
    }

    @Override
    public final String toString() {
        // The helper receives the count, the LaunchPhotoPicker(remainingSlots= prefix and the )
        // suffix.
        return LongHashBuilder.formatWithPrefix(this.remainingSlots, "LaunchPhotoPicker(remainingSlots=", ")");
    }
}
