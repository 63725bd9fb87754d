/*
 * Weak reference registered with a queue; it also holds a strong key that stays readable after the
 * referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakKeyReference extends WeakReference {
    public final Object key;

    public WeakKeyReference(Object key, Object referent, ReferenceQueue queue) {
        super(referent, queue);
        key.getClass();
        referent.getClass();
        this.key = key;
    }
}
