/*
 * Pairs a class-wide LOCK and registry map, created once at class load and shared by every
 * instance, with two per-instance stores built in the constructor.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SharedStorage {

    public static final Object LOCK;
    public static final LinkedHashMap registry;

    static {
        Object lock = new Object();
        LOCK = lock;
        registry = new LinkedHashMap();
    }

    public final LifecycleBinder smallStore;
    public final SharedStateHolder largeStore;

    // Constructor

    public SharedStorage() {
        this.smallStore = new LifecycleBinder((byte) 4);
        this.largeStore = new SharedStateHolder((byte) 16);
    }
}
