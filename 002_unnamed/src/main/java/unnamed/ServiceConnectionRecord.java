/*
 * Per-service record whose ComponentName is fixed at construction. The bound flag, binding,
 * pending queue and reference count are public and mutable, and they start false, null, empty and
 * zero.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

/** Tracks the state of a single service connection */
public final class ServiceConnectionRecord {
    public final ComponentName componentName;

    public boolean bound = false;
    public ComponentBinding binding;
    public final ArrayDeque<Object> pending = new ArrayDeque<>();

    public int refCount = 0;

    public ServiceConnectionRecord(ComponentName svc) {
        this.componentName = svc;
    }
}
