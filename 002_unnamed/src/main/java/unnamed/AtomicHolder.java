/*
 * Pairs a fixed listener with an atomic reference whose value starts as null and can be swapped
 * atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final Listener source;
    public final AtomicReference reference;

    public AtomicHolder(Listener resourceType) {
        this.source = resourceType;
        this.reference = new AtomicReference(null);
    }
}
