/*
 * Reads and writes one kind of web API entity through a network store, keeping a memory store, a
 * disk store and a per-href timestamp map in step. getResource chooses among these by CachePolicy,
 * and getAsync runs the same read on the executor. create, save and patch go to the network first,
 * and keep then stores each answer in both caches and stamps its time. delete removes the entity
 * from the network first and only then from the caches and the timestamps. List reads go straight
 * to the network.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The SDK's manager base for one entity type: reads through a memory store, a local store and the
 * network store as the cache policy says, and keeps the caches in step with creates, saves and
 * deletes.
 */
public class ResourceRepository<T extends Resource> {

    protected final ActivityStoryMapper cacheSettings;
    protected final ResourceStore memCache;
    protected final ResourceDiskCache<T> diskCache;
    protected final ActivityStoryObserver<T> remoteStore;
    protected final ExecutorService executor;
    /**
     * Holds the time in milliseconds at which each href was last kept. An age-checked read treats
     * an href missing from this map as too old.
     */
    private final Map<String, Long> cachedAt = new ConcurrentHashMap<>();

    public ResourceRepository(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<T> diskCache,
                              ActivityStoryObserver<T> remoteStore, ExecutorService executor) {
        this.cacheSettings = cacheSettings;
        this.memCache = memCache;
        this.diskCache = diskCache;
        this.remoteStore = remoteStore;
        this.executor = executor;
    }

    public T getResource(Reference ref) throws ActivityTypeException {
        // Reads with the default policy and does not keep a network answer in the caches; getAsync
        // does keep it.
        return getResource(ref, cacheSettings.getCachePolicy(), false);
    }

    /**
     * Reads the entity as the policy says; with {@code cacheResult} a network answer is kept in
     * the caches.
     */
    @SuppressWarnings("unchecked")
    public T getResource(Reference ref, CachePolicy policy, boolean cacheResult) throws ActivityTypeException {
        switch (policy) {
            case CACHE_ONLY:
            case CACHE_ONLY_IGNORE_MAX_AGE:
                // Only CACHE_ONLY checks the age. The IGNORE_MAX_AGE variant returns whatever the
                // caches hold, or null.
                return fromCache(ref, policy == CachePolicy.CACHE_ONLY);
            case CACHE_ELSE_NETWORK: {
                T cached = fromCache(ref, true);
                // The cache is tried with the age check, and a stale or missing entry leads to a
                // network fetch.
                return cached != null ? cached : fromNetwork(ref, cacheResult);
            }
            case NETWORK_ELSE_CACHE:
                try {
                    return fromNetwork(ref, cacheResult);
                } catch (ActivityTypeException e) {
                    // Because the network failed, any cached copy is returned regardless of its
                    // age. If there is none, the original exception is rethrown.
                    T cached = fromCache(ref, false);
                    if (cached == null) {
                        throw e;
                    }
                    return cached;
                }
            case NETWORK_ONLY:
            default:
                return fromNetwork(ref, cacheResult);
        }
    }

    public Cancelable getAsync(Reference ref, TosFetchCallback<T> callback) {
        return getAsync(ref, cacheSettings.getCachePolicy(), callback);
    }

    /**
     * Reads the entity as {@link #getResource(Reference, CachePolicy, boolean)} does on the
     * executor and hands the result or the error to the callback.
     */
    public Cancelable getAsync(final Reference ref, final CachePolicy policy, final TosFetchCallback<T> callback) {
        // On the executor's thread, the callback gets either the result or the exception. The
        // result may be null without an error, as on a cache miss under CACHE_ONLY.
        final Future<?> future = executor.submit(() -> {
            T resource = null;
            ActivityTypeException error = null;
            try {
                resource = getResource(ref, policy, true);
            } catch (ActivityTypeException e) {
                error = e;
            }
            callback.onFetched(resource, error);
        });
        // Cancelling interrupts the task if it is running. If the task has not started, the
        // callback is never called.
        return () -> future.cancel(true);
    }

    public EntityList<T> getEntityList(EntityListRef<T> ref) throws ActivityTypeException {
        // Pages are neither read from nor written to the caches here.
        return remoteStore.fetchPage(ref);
    }

    public T create(T entity) throws ActivityTypeException {
        T created = remoteStore.create(entity);
        keep(created);
        return created;
    }

    public T save(T entity) throws ActivityTypeException {
        T saved = remoteStore.save(entity);
        keep(saved);
        return saved;
    }

    public T patch(Reference ref, T entity) throws ActivityTypeException {
        T patched = remoteStore.patch(ref, entity);
        keep(patched);
        return patched;
    }

    /**
     * The network delete runs first, so if it throws, the caches and timestamps still hold the
     * entity.
     */
    public void delete(Reference ref) throws ActivityTypeException {
        remoteStore.delete(ref);
        if (diskCache != null) {
            diskCache.delete(ref);
        }
        if (memCache != null) {
            memCache.remove(memCache.getResource(ref));
        }
        if (ref != null && ref.getHref() != null) {
            cachedAt.remove(ref.getHref());
        }
    }

    @SuppressWarnings("unchecked")
    private T fromCache(Reference ref, boolean checkMaxAge) {
        if (checkMaxAge && ref.getHref() != null) {
            Long at = cachedAt.get(ref.getHref());
            // Example with a max age of 500: an entity kept at 1000 ms and read at 1600 ms gives
            // 600 > 500, so null is returned and the caller may go to the network.
            if (at == null || System.currentTimeMillis() - at > cacheSettings.getMaxAge()) {
                return null;
            }
        }
        // The memory store is checked before the disk store, and a disk hit is not copied into
        // memory.
        if (memCache != null && memCache.containsReference(ref)) {
            return (T) memCache.getResource(ref);
        }
        return diskCache == null ? null : (T) diskCache.fetch(ref);
    }

    private T fromNetwork(Reference ref, boolean cacheResult) throws ActivityTypeException {
        T fetched = remoteStore.fetch(ref);
        if (cacheResult) {
            keep(fetched);
        }
        return fetched;
    }

    private void keep(T entity) {
        // An entity without a reference is still returned to the caller but is kept nowhere.
        if (entity == null || entity.getRef() == null) {
            return;
        }
        if (memCache != null) {
            memCache.put(entity);
        }
        if (diskCache != null) {
            diskCache.save(entity);
        }
        if (entity.getRef().getHref() != null) {
            cachedAt.put(entity.getRef().getHref(), System.currentTimeMillis());
        }
    }
}
