/*
 * A weak reference to a cached resource, registered with the given queue. The key and the
 * cacheable flag are copied at construction so they stay readable after get returns null. next
 * starts null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakEntryRef extends WeakReference {
    public final CacheKey key;
    public ResourceNode next;
    public final boolean isCacheable;

    public WeakEntryRef(CacheKey cacheKey, CachedResource resource, ReferenceQueue referenceQueue) {
        super(resource, referenceQueue);
        ComposeStateFactory.checkNotNull(cacheKey, "Argument must not be null");
        this.key = cacheKey;
        this.isCacheable = resource.isCacheable;
        this.next = null;
    }
}
