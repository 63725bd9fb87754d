/*
 * Maps classes to service instances built from a set of bindings, each keyed by its instance's
 * runtime class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ServiceRegistry {
    /**
     * Created once when the class loads, and shared by every registry.
     */
    public static final Codec DEFAULT_CODEC = new Codec((byte) 1);
    public final HashMap bindings;

    public ServiceRegistry() {
        this.bindings = new HashMap();
    }

    public ServiceRegistry(Set serviceOverrides) {
        this();
        Iterator iterator = serviceOverrides.iterator();

        while(iterator.hasNext()) {
            // If two bindings' instances share a class, the one iterated later replaces the
            // earlier, and the order comes from the set's iterator.
            ServiceBinding binding = (ServiceBinding)iterator.next();
            // Each binding is keyed by the class of its instance.
            this.bindings.put(binding.instance.getClass(), binding.instance);
        }
    }
}
