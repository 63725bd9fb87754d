package unnamed;

import android.util.LruCache;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

/**
 * Holds up to 20 resources keyed by their reference's F0() value. Entries with a null key are
 * neither stored nor looked up, because LruCache rejects null keys.
 */
public class ResourceLruCache implements ResourceStore {

    private static final int SIZE = 20;
    private final LruCache<String, Resource> cache = new LruCache<>(SIZE);

    @Override
    public final synchronized Resource getResource(Reference reference) {
        if (reference == null || reference.F0() == null) {
            return null;
        }

        return cache.get(reference.F0());
    }

    @Override
    public final synchronized boolean remove(Resource resource) {
        if (resource == null || resource.h() == null || resource.h().F0() == null) {
            return false;
        }

        return cache.remove(resource.h().F0()) != null;
    }

    @Override
    public final synchronized void put(Resource resource) {
        if (resource == null || resource.h() == null || resource.h().F0() == null) {
            return;
        }

        cache.put(resource.h().F0(), resource);
    }

    @Override
    public final synchronized boolean remove(Reference reference) {
        if (reference == null || reference.F0() == null) {
            return false;
        }

        return cache.remove(reference.F0()) != null;
    }

    @Override
    public final void removeAll() {
        cache.evictAll();
    }
}
