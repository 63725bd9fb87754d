/*
 * ProviderSource that sends every lookup, containment check, map view and get-or-put straight to
 * the wrapped ObjectStore.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ForwardingStore implements ProviderSource {
    public final ObjectStore delegate;
    public final RemoveCachedEntry policy;

    public ForwardingStore(ObjectStore store, RemoveCachedEntry policy) {
        this.delegate = store;
        this.policy = policy;
    }

    /**
     * The factory runs inside the delegate when needed, so this wrapper keeps no cache of its own.
     */
    @Override
    public final StoreEntry getOrPut(String key, Function0 factory) {
        return this.delegate.getOrPut(key, factory);
    }

    @Override
    public final boolean contains(Object key) {
        return this.delegate.contains(key);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override
    public final Object get(String key) {
        return this.delegate.get(key);
    }
}
