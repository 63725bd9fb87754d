/*
 * Each method locks this object, and membership checks reduce to an href lookup through
 * getResource.
 */
package unnamed;

import android.util.LruCache;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

/**
 * Holds up to 20 resources keyed by their reference's href. Entries with a null key are
 * neither stored nor looked up, because LruCache rejects null keys.
 */
public class ResourceLruCache implements ResourceStore {

    private static final int SIZE = 20;
    private final LruCache<String, Resource> cache = new LruCache<>(SIZE);

    @Override
    public final synchronized Resource getResource(Reference reference) {
        if (reference == null || reference.getHref() == null) {
            return null;
        }

        // LruCache counts a get as use, so a lookup makes the entry most recently used and changes
        // which entry is evicted next.
        return cache.get(reference.getHref());
    }

    @Override
    public final synchronized boolean remove(Resource resource) {
        if (resource == null || resource.getRef() == null || resource.getRef().getHref() == null) {
            return false;
        }

        // Removal goes by href, so it returns true when any entry was stored there, not only this
        // very object.
        return cache.remove(resource.getRef().getHref()) != null;
    }

    @Override
    public final synchronized void put(Resource resource) {
        if (resource == null || resource.getRef() == null || resource.getRef().getHref() == null) {
            return;
        }

        // A resource with the same href replaces the earlier one; once 20 entries are held, the
        // least recently used is evicted.
        cache.put(resource.getRef().getHref(), resource);
    }

    public final synchronized boolean remove(Reference reference) {
        if (reference == null || reference.getHref() == null) {
            return false;
        }

        return cache.remove(reference.getHref()) != null;
    }

    @Override
    public final synchronized boolean contains(Resource resource) {
        // Matches by href only, so a different resource object with the same href counts as
        // contained.
        return resource != null && containsReference(resource.getRef());
    }

    @Override
    public final synchronized boolean containsReference(Reference reference) {
        // Goes through getResource, so a membership check also refreshes the entry's recency.
        return getResource(reference) != null;
    }

    @Override
    public final void removeAll() {
        // evictAll takes LruCache's own lock, not this object's.
        cache.evictAll();
    }
}
