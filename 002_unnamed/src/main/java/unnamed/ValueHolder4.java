/*
 * Holds a single ValueSupplier, set once in the constructor.
 */
package unnamed;

public final class ValueHolder4 {
    public final ValueSupplier delegate;

    public ValueHolder4(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }
}
