/*
 * Immutable holder of a single long, exposed through the public final value field.
 */
package unnamed;

public final class LongValue2 implements LongValueContract {

    public final long value;

    public LongValue2(long value) {
        this.value = value;
    }
}
