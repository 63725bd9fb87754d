/*
 * Closeable handle on a cache entry. Closing it lowers the entry's open count under the store's
 * lock and removes the entry once the count reaches zero while it is marked zombie.
 */
package unnamed;

import java.io.Closeable;

import kotlin.text.Regex;

public final class RefCountedHandle implements Closeable {
    public boolean closed;
    public final DiskCacheStore registry;
    public final CacheEntry entry;

    public RefCountedHandle(DiskCacheStore registry, CacheEntry entry) {
        this.registry = registry;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // Repeated close calls return here, so each handle lowers the count at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCacheStore registry = this.registry;
        synchronized (registry) {
            CacheEntry entry = this.entry;
            entry.openCount--;
            if (entry.openCount == 0 && entry.zombie) {
                Regex keyPattern = DiskCacheStore.KEY_PATTERN;
                registry.removeEntry(entry);
            }
        }
    }
}
