/*
 * Holds its value only weakly, so the garbage collector may clear it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference {
    public WeakValueRef(Object value) {
        super(value);
    }
}
