/*
 * Immutable wrapper for one int, with equality, hashing and toString all based on that value.
 */
package unnamed;

public final class MinChanged extends MinChangedBase {

    public MinChanged(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MinChanged(value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same reference, or for another MinChanged holding an equal value.
        // Any other object gives false.
        if (this != other) {
            if (other instanceof MinChanged) {
                MinChanged that = (MinChanged)other;
                if (this.value == that.value) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    public final int value;

}
