/*
 * Wraps a supplier so it runs only once. The first get calls it under a lock, stores the result
 * and swaps the delegate for the UNSET marker, after which get returns the stored value without
 * locking.
 */
package unnamed;

public final class MemoizingSupplier2 implements SupplierWithValue {
    public static final UnsetMarker UNSET = new UnsetMarker((byte) 3);
    public Object value;
    public final Object lock = new Object();
    public volatile SupplierWithValue delegate;

    public MemoizingSupplier2(SupplierWithValue decorator) {
        delegate = decorator;
    }

    @Override
    public final Object get() {
        if (delegate != UNSET) {
            synchronized (lock) {
                if (delegate != UNSET) {
                    Object t = delegate.get();
                    // value is written before the volatile delegate write, so a thread that sees
                    // UNSET without the lock also sees value.
                    value = t;
                    delegate = UNSET;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object obj = delegate;
        if (obj == UNSET) {
            obj = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + obj + ")";
    }
}
