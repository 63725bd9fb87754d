/*
 * One-dimensional AnimationVector backed by a single float: index 0 reads and writes the value,
 * while every other index reads as 0 and ignores writes.
 */
package unnamed;

public final class AnimationVector1D extends AnimationVector {
    public float value;

    public AnimationVector1D(float value) {
        this.value = value;
    }

    /**
     * For example, get(0) returns the stored value, while get(1) or get(-1) returns 0.0f.
     */
    @Override // unnamed.AnimationVector
    public final float get(int i) {
        if (i != 0) {
            return 0.0f;
        }
        return this.value;
    }

    @Override // unnamed.AnimationVector
    public final void reset() {
        this.value = 0.0f;
    }

    /**
     * Writes to any index other than 0 are dropped silently, so set(2.5f, 1) leaves the value
     * unchanged.
     */
    @Override // unnamed.AnimationVector
    public final void set(float newValue, int i) {
        if (i != 0) {
            return;
        }
        this.value = newValue;
    }

    /**
     * Compares the stored floats with ==, so only another AnimationVector1D can be equal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof AnimationVector1D) && ((AnimationVector1D) obj).value == this.value;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
