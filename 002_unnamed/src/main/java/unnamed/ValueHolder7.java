/*
 * Pairs a value with a separate presence flag. isPresent reports the flag and does not check
 * whether the value is null.
 */
package unnamed;

public final class ValueHolder7 implements Toggleable {
    public final Object value;
    public final boolean isPresent;

    public ValueHolder7(Object obj, boolean z) {
        this.value = obj;
        this.isPresent = z;
    }

    @Override
    public final boolean isPresent() {
        return this.isPresent;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
